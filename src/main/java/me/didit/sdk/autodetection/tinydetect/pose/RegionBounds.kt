package me.didit.sdk.autodetection.tinydetect.pose

/**
 * Axis-aligned pixel box around a face region: origin and size in image pixels.
 */
data class RegionBounds(
    val x0: Int,
    val y0: Int,
    val width: Int,
    val height: Int,
)
