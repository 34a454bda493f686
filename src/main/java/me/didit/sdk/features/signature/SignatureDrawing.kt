/*
 * Strokes, each a list of points, paired with one aspect value.
 */
package me.didit.sdk.features.signature

data class SignatureDrawing(
    val strokes: List<List<SignaturePoint>>,
    val aspect: Float,
)
