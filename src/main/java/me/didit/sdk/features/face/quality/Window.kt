package me.didit.sdk.features.face.quality

/**
 * The square inference window in frame pixels; it may reach past the frame's edges.
 */
class Window(
    val left: Int,
    val top: Int,
    val side: Int,
)
