package me.didit.sdk.ui.flow

/**
 * Title and text shown for a repeated step of a feature.
 */
internal data class RepeatCopy(val title: String, val text: String)
