package me.didit.sdk.ui.components

/**
 * An action button: its label, style, loading and enabled flags, optional icon and click handler.
 */
internal data class ProblemAction(
    val label: String,
    val style: ProblemActionStyle,
    val isLoading: Boolean = false,
    val enabled: Boolean = true,
    /** Optional icon resource. */
    val icon: Int? = null,
    val onClick: () -> Unit,
)
