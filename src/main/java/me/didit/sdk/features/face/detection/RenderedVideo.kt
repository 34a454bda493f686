/*
 * Holds the rendered video's width and height along with its x and y offsets.
 */
package me.didit.sdk.features.face.detection

internal data class RenderedVideo(
    val renderWidth: Double,
    val renderHeight: Double,
    val xOffset: Double,
    val yOffset: Double,
)
