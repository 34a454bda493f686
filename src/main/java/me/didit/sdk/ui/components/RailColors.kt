package me.didit.sdk.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Colours of a rail: its [track] and the end colour of its fill, [fillEnd].
 */
data class RailColors(
    val track: Color,
    val fillEnd: Color,
)
