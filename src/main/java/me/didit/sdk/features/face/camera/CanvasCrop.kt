package me.didit.sdk.features.face.camera

/**
 * Result of cropping a source frame to the target viewport's aspect ratio.
 *
 * [sx] / [sy] / [sWidth] / [sHeight] describe the source rectangle to copy.
 *
 * [canvasWidth] / [canvasHeight] are the size of the destination canvas.
 */
internal data class CanvasCrop(
    val sx: Double,
    val sy: Double,
    val sWidth: Double,
    val sHeight: Double,
    val canvasWidth: Int,
    val canvasHeight: Int,
)
