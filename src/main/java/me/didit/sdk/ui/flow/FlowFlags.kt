package me.didit.sdk.ui.flow

/** Switches of the flow's start screen, beside the app-name and white-label flags of FlowFlagsKt. */
internal object FlowFlags {
    /**
     * The start screen's legal note in its short form (one sentence, then the terms and privacy
     * links, and the "Start" label) instead of the marked-up long text. Off: the long text.
     */
    var shortLegalText: Boolean = false
}
