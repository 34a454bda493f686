package me.didit.sdk.autodetection.tinydetect

/**
 * Affine map from the model's normalized input space to fractions of the frame:
 * x' = ax * x + ay * y + bx and y' = cx * x + cy * y + dy.
 */
class Projection(
    val ax: Float,
    val ay: Float,
    val bx: Float,
    val cx: Float,
    val cy: Float,
    val dy: Float,
) {
    fun x(x: Float, y: Float): Float = ax * x + ay * y + bx

    fun y(x: Float, y: Float): Float = cx * x + cy * y + dy
}
