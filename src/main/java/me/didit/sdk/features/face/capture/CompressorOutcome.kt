package me.didit.sdk.features.face.capture

/**
 * The result of one compression — dimensions, size, whether it was capped,
 * how many shrink steps ran, and how long it took.
 */
public data class CompressorOutcome(
    public val outputWidth: Int?,
    public val outputHeight: Int?,
    public val outputBytes: Int,
    public val capped: Boolean,
    public val shrinkSteps: Int,
    public val fallback: Boolean,
    public val encodes: Int,
    /** Per-encode trace. */
    public val trace: List<CompressionStep>,
    public val ms: Long
) {
    /** Map form of this outcome, with each trace step in its own map form. */
    public fun toWire(): Map<String, Any?> = mapOf(
        "outputWidth" to outputWidth,
        "outputHeight" to outputHeight,
        "outputBytes" to outputBytes,
        "capped" to capped,
        "shrinkSteps" to shrinkSteps,
        "fallback" to fallback,
        "encodes" to encodes,
        "trace" to trace.map(CompressionStep::toWire),
        "ms" to ms
    )
}
