package me.didit.sdk.autodetection.tinydetect

/**
 * One run of a detector network: the frame size, the projection from model space back to the
 * frame, and the output tensors in the network's output order.
 */
class TinyFrame(
    val width: Int,
    val height: Int,
    val projection: Projection,
    val outputs: List<FloatArray>,
)
