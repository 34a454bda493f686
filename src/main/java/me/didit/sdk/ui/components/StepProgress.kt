/*
 * Holds a current step number, a total step count and an optional close callback.
 */
package me.didit.sdk.ui.components

internal data class StepProgress(
    val current: Int,
    val total: Int,
    val onClose: (() -> Unit)?,
)
