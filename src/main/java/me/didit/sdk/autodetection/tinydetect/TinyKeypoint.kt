package me.didit.sdk.autodetection.tinydetect

/**
 * A landmark of a detection, as fractions of the frame's width and height.
 */
data class TinyKeypoint(
    val x: Float,
    val y: Float,
)
