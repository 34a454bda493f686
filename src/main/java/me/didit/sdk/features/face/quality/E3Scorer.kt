package me.didit.sdk.features.face.quality

/**
 * Scores a face window; higher is better.
 */
interface E3Scorer {
    fun score(planes: E3Planes): Double
}
