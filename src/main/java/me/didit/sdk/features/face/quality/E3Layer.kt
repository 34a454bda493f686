package me.didit.sdk.features.face.quality

/**
 * One layer's weights: [w] holds fan-in values per output, [b] one bias per output.
 */
class E3Layer(
    val w: FloatArray,
    val b: FloatArray,
)
