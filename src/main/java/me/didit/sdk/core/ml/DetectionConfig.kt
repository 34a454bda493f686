package me.didit.sdk.core.ml

/**
 * How long and how steadily a document must be held before auto-capture.
 *
 * @param minimumStableTime seconds the document must stay placed and still.
 * @param requiredPositionCount stable, well-placed frames needed.
 * @param requiredQualityCount of those, frames that pass the quality check.
 * @param stabilityWindowSize recent detections compared for stability.
 * @param stabilityThreshold largest change of box origin or size between them, as a fraction of
 * the frame size.
 */
data class DetectionConfig(
    val minimumStableTime: Double,
    val requiredPositionCount: Int,
    val requiredQualityCount: Int,
    val stabilityWindowSize: Int,
    val stabilityThreshold: Float,
) {
    companion object {
        val ID_CARD = DetectionConfig(
            minimumStableTime = 0.8,
            requiredPositionCount = 5,
            requiredQualityCount = 3,
            stabilityWindowSize = 5,
            stabilityThreshold = 0.03f,
        )

        /** Passports are larger and harder to hold still, so the window is longer. */
        val PASSPORT = DetectionConfig(
            minimumStableTime = 1.0,
            requiredPositionCount = 6,
            requiredQualityCount = 3,
            stabilityWindowSize = 6,
            stabilityThreshold = 0.03f,
        )
    }
}
