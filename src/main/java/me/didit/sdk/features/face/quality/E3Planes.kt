package me.didit.sdk.features.face.quality

/**
 * A square window as luma and two chroma planes, row-major.
 */
class E3Planes(
    val y: FloatArray,
    val u: FloatArray,
    val v: FloatArray,
)
