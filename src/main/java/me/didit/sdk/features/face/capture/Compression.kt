@file:JvmName("FaceCaptureCompressorKt")

package me.didit.sdk.features.face.capture

/** Quality a byte-budget search starts below when nothing else bounds it. */
private const val SEARCH_MAX_QUALITY = 0.85

/** A quality search stops once its bracket is this narrow. */
private const val SEARCH_STOP = 0.015

/**
 * The 0-100 JPEG quality a browser's canvas encoder uses for [quality]: quality x 100 rounded,
 * and the encoder's default 92 for a value outside 0..1.
 */
fun chromeJpegQuality(quality: Double): Int =
    if (quality in 0.0..1.0) (quality * 100 + 0.5).toInt() else 92

/** Encodes [image] at [quality] and adds the encode to [trace] (when given) as a [stage] step. */
fun <I> tracedEncode(
    codec: CaptureCodec<I>,
    image: I,
    quality: Double,
    stage: CompressionStage,
    trace: MutableList<CompressionStep>?,
): ByteArray {
    val jpeg = codec.encodeJpeg(image, quality)
    trace?.add(CompressionStep(stage, codec.width(image), codec.height(image), quality, jpeg.size))
    return jpeg
}

/**
 * Bisects quality between [low], whose encode [atLow] fits [budget], and [high], keeping the
 * highest-quality encode that still fits.
 */
fun <I> bisectQuality(
    codec: CaptureCodec<I>,
    image: I,
    low: Double,
    high: Double,
    atLow: ByteArray,
    budget: Int,
    stage: CompressionStage,
    trace: MutableList<CompressionStep>?,
): ByteArray {
    var best = atLow
    var floor = low
    var ceiling = high
    while (ceiling - floor > SEARCH_STOP) {
        val mid = (floor + ceiling) / 2.0
        val probe = tracedEncode(codec, image, mid, stage, trace)
        if (probe.size <= budget) {
            floor = mid
            best = probe
        } else {
            ceiling = mid
        }
    }
    return best
}

/**
 * Lowers quality until [image] fits [targetBytes]: bisects between [minLow] and
 * [SEARCH_MAX_QUALITY] for the highest fitting encode; when none fits, the encode at [minLow].
 */
fun <I> compressImage(
    codec: CaptureCodec<I>,
    image: I,
    targetBytes: Int,
    minLow: Double,
    trace: MutableList<CompressionStep>? = null,
): ByteArray {
    var low = minLow
    var high = SEARCH_MAX_QUALITY
    var best: ByteArray? = null
    while (high - low > SEARCH_STOP) {
        val mid = (low + high) / 2.0
        val probe = tracedEncode(codec, image, mid, CompressionStage.FALLBACK, trace)
        if (probe.size <= targetBytes) {
            low = mid
            best = probe
        } else {
            high = mid
        }
    }
    return best ?: tracedEncode(codec, image, minLow, CompressionStage.FALLBACK, trace)
}
