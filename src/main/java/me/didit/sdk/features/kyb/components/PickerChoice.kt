/*
 * Holds one picker option: its label, a selection flag and a pick callback.
 */
package me.didit.sdk.features.kyb.components

import unnamed.ActionCallback

internal data class PickerChoice(
    val label: String,
    val isSelected: Boolean,
    val onPick: ActionCallback,
)
