package me.didit.sdk.core.ml

/**
 * A detected document box in frame pixels, with the detector's confidence.
 */
data class DocumentDetectionResult(
    val originX: Float,
    val originY: Float,
    val width: Float,
    val height: Float,
    val confidence: Float,
) {
    /** Width over height. */
    val aspectRatio: Float get() = width / height

    /** Whether the box reaches every edge of a frame of this size. */
    fun coversEntireFrame(frameWidth: Float, frameHeight: Float): Boolean =
        originX <= 0f && originY <= 0f &&
            originX + width >= frameWidth && originY + height >= frameHeight
}
