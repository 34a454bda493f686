package me.didit.sdk.features.face.quality

/**
 * The source cells one output cell averages: the first index and each cell's weight.
 */
class AreaTaps(
    val start: Int,
    val weights: DoubleArray,
)
