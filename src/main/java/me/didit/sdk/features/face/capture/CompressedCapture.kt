package me.didit.sdk.features.face.capture

/** The JPEG to upload and how it was made; [outcome] is null when the still passed through unencoded. */
data class CompressedCapture(
    val jpeg: ByteArray,
    val outcome: CompressorOutcome?,
)
