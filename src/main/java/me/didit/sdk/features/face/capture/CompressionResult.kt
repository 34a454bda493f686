package me.didit.sdk.features.face.capture

/**
 * One compression path's answer: the chosen [jpeg], whether the image was [capped] to the largest
 * upload size first, and each encode tried on the way ([trace]).
 */
class CompressionResult(
    val jpeg: ByteArray,
    val capped: Boolean,
    val trace: List<CompressionStep>,
)
