package me.didit.sdk.features.face.capture

/** The JPEG to upload and how it was made; [compressor] is null when the still passed through unencoded. */
data class CompressedCapture(
    val jpeg: ByteArray,
    val compressor: CompressorOutcome?,
)
