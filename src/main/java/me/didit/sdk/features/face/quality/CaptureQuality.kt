package me.didit.sdk.features.face.quality

/**
 * On-device quality score for one captured face.
 */
data class CaptureQuality(
    val score: Double,
    /** Threshold the score was compared against; a score below it is flagged. */
    val line: Double,
    val flagged: Boolean,
    val ms: Long,
) {
    /** Tag of the model that produced [score], included in the details. */
    val model: String get() = MODEL

    /**
     * The details carry the rounded score. "model" is always MODEL, whatever the instance.
     */
    fun toDetails(): Map<String, Any> = mapOf(
        "model" to model,
        "score" to score + 0.0, // turns -0.0 into 0.0
        "line" to line,
        "flagged" to flagged,
        "ms" to ms,
    )

    companion object {
        // The `model` value shipped in the details.
        const val MODEL = "e3"
    }
}
