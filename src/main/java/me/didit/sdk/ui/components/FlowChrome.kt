package me.didit.sdk.ui.components

import me.didit.sdk.ui.flow.NodePosition
import unnamed.FocusTarget

/**
 * Chrome props handed to a screen's header: the step indicator, the language control and
 * the flow position.
 *
 * Fields are nullable so a screen without flow chrome can be given `FlowChrome()`; the
 * defaults carry no step, language or position. `onLanguage` defaults to an empty lambda
 * so it need not be passed at all.
 */
public data class FlowChrome(
    /** Pre-formatted step indicator. Null when there is no flow chrome. */
    val stepWords: String? = null,
    /** Current language code. Null when there is no flow chrome or no language. */
    val languageCode: String? = null,
    /** Invoked when the language control is activated. */
    val onLanguage: () -> Unit = {},
    /** Focus target of the language control, if any. */
    val languageFocus: FocusTarget? = null,
    /** Position of the current node in the flow. Null when there is no node. */
    val node: NodePosition? = null,
) {
    /**
     * The repeat counter to show: [stepWords] when the node's index is at least 2, else null.
     * A null [stepWords] never produces a counter.
     */
    public val repeatCounter: String? get() =
        if ((node?.index ?: 0) >= 2) stepWords else null
}
