package me.didit.sdk.autodetection.tinydetect

/**
 * Detection label + confidence.
 */
data class TinyCategory(
    val score: Float,
    val index: Int,
    val categoryName: String,
)
