package me.didit.sdk.ui.screens

/**
 * Whether the flow can be started. `TriesUsedUp.resetsAtMs` is the time, in milliseconds,
 * at which the tries reset.
 */
sealed class StartAccess {
    data object Starting : StartAccess()
    data object CouldNotStart : StartAccess()
    /**
     * Only this case carries data. The other two are singletons.
     */
    data class TriesUsedUp(val resetsAtMs: Long) : StartAccess()
}
