package me.didit.sdk.autodetection.tinydetect

/**
 * The frame area the model sees, in frame pixels, given by its center and size.
 */
internal data class RegionOfInterest(
    val centerX: Float,
    val centerY: Float,
    val width: Float,
    val height: Float,
)
