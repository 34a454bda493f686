package me.didit.sdk.autodetection.tinydetect

/**
 * Axis-aligned bounding box given by its origin and size.
 */
data class TinyBoundingBox(
    val originX: Float,
    val originY: Float,
    val width: Float,
    val height: Float,
)
