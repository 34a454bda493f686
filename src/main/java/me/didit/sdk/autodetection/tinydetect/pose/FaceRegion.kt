package me.didit.sdk.autodetection.tinydetect.pose

/**
 * The square crop the pose network reads: center and size as fractions of the image, and its
 * rotation in radians.
 */
data class FaceRegion(
    val cx: Double,
    val cy: Double,
    val width: Double,
    val height: Double,
    val rotation: Double,
)
