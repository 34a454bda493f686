package me.didit.sdk.features.face.capture

/** One attempted encode during compression: its stage, pixel size, JPEG quality and byte size. */
data class CompressionStep(
    val stage: CompressionStage,
    val width: Int,
    val height: Int,
    val quality: Double,
    val bytes: Int,
) {
    /**
     * Only quality passes through jsonNumber. The integer fields are emitted as they are.
     */
    fun toWire(): Map<String, Any?> = listOf(
        "stage" to stage.wire,
        "width" to width,
        "height" to height,
        "quality" to jsonNumber(quality),
        "bytes" to bytes,
    ).toMap()
}
