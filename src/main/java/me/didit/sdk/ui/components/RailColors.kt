package me.didit.sdk.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Colours of a rail: its [track] and the end colour of its fill, [fillEnd].
 */
data class RailColors(
    @get:JvmName("getTrack_0d7_KjU") val track: Color,
    @get:JvmName("getFillEnd_0d7_KjU") val fillEnd: Color,
) {
    /** The compiled callers' constructor: both colours as packed values, and an unused marker. */
    constructor(track: Long, fillEnd: Long, marker: Any?) : this(Color(track.toULong()), Color(fillEnd.toULong()))
}
