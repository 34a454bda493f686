@file:JvmName("CaptureQualityKt")

package me.didit.sdk.features.face.quality

import me.didit.sdk.features.face.capture.jsElapsedMs
import me.didit.sdk.features.face.quality.E3ModelKt.windowPlanes
import me.didit.sdk.features.face.capture.jsRound

/** Score one captured face. [decode] loads the image and [scorers] supplies the nets; the score is the
 * mean over all scorers and is flagged when below [threshold]. Returns null when scoring fails. */
fun captureQuality(
    decode: () -> E3Image,
    scorers: () -> List<E3Scorer>,
    threshold: Double = E3_LINE,
    startNanos: Long = System.nanoTime(),
): CaptureQuality? {
    return try {
        val image = decode()
        val score = ensembleScore(scorers(), windowPlanes(image))
        CaptureQuality(
            score = jsRound(score, 3),
            line = threshold,
            flagged = isBadQuality(score, threshold),
            ms = jsElapsedMs(startNanos, System.nanoTime()),
        )
    } catch (e: Exception) {
        null // scoring bailed; never fail capture for this
    } catch (e: OutOfMemoryError) {
        null
    }
}

// Mean of all scorers' scores for the given planes.
fun ensembleScore(scorers: List<E3Scorer>, planes: E3Planes): Double {
    var sum = 0.0
    for (scorer in scorers) sum += scorer.score(planes)
    // An empty scorer list gives 0.0 / 0 = NaN. NaN < threshold is false, so that score is not
    // flagged.
    return sum / scorers.size
}

/**
 * A score equal to the threshold is not flagged.
 */
fun isBadQuality(score: Double, threshold: Double = E3_LINE): Boolean = score < threshold

internal const val E3_LINE = -1.1
