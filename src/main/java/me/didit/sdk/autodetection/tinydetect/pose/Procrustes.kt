package me.didit.sdk.autodetection.tinydetect.pose

/**
 * A Procrustes fit: the 3x3 rotation (row-major rows) and the scale.
 */
class Procrustes(
    val rotation: Array<DoubleArray>,
    val scale: Double,
)
