package me.didit.sdk.features.face.quality

/**
 * A depthwise 3x3 stride-2 layer followed by a pointwise 1x1 layer.
 */
class E3Block(
    val depthwise: E3Layer,
    val pointwise: E3Layer,
)
