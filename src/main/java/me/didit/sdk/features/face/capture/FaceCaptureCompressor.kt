package me.didit.sdk.features.face.capture

/**
 * Compresses face captures to a JPEG of at most [UPLOAD_MAX_BYTES] bytes.
 *
 * A still JPEG already within budget is passed through unchanged. Otherwise the
 * image is encoded at [TOP_QUALITY]; if that fits, quality is bisected upward,
 * else the resolution-first path downscales and re-encodes until it fits.
 */
public class FaceCaptureCompressor<I>(
    private val codec: CaptureCodec<I>,
    private val nanoTime: () -> Long = System::nanoTime
) {
    /** Compresses a captured still given as raw bytes + MIME type; [bitmapSupplier] decodes it when needed. */
    public fun compressStill(
        bytes: ByteArray,
        mimeType: String,
        bitmapSupplier: () -> I
    ): CompressedCapture {
        // A JPEG already within budget is shipped byte-for-byte, without decoding.
        if (mimeType == "image/jpeg" && withinBudget(bytes)) {
            // The passthrough carries no outcome, since nothing was encoded.
            return CompressedCapture(bytes, null)
        }
        // The clock starts before bitmapSupplier runs, so ms includes the decode.
        val startedAt = nanoTime.invoke()
        return compressWhole(bitmapSupplier.invoke(), startedAt)
    }

    /** Compresses a whole frame at its own geometry. */
    public fun compressFrame(canvas: I): CompressedCapture {
        val startedAt = nanoTime.invoke()
        return compressWhole(canvas, startedAt)
    }

    /**
     * Compresses a cropped still. When a quality-1.0 encode of the crop may fit
     * ([fullQualityMayFit]) and does, it is used as is; otherwise the crop goes
     * through the canvas path.
     */
    public fun compressCrop(
        bitmap: I,
        source: CaptureStill
    ): CompressedCapture {
        val startedAt = nanoTime.invoke()
        val whole = if (fullQualityMayFit(bitmap, source)) {
            encodeAt(bitmap, 1.0)
        } else {
            null
        }
        // whole is null when the estimate ruled out quality 1.0, which skips that encode.
        if (whole != null && withinBudget(whole.jpeg)) {
            return finished(whole, startedAt)
        }
        // The discarded full-quality encode stays in the trace.
        return finished(compressCanvas(bitmap, whole?.trace ?: emptyList()), startedAt)
    }

    private fun compressWhole(
        bitmap: I,
        startedAt: Long
    ): CompressedCapture {
        return finished(compressCanvas(bitmap, emptyList()), startedAt)
    }

    private fun compressCanvas(canvas: I, steps: List<CompressionStep>): CompressionResult =
        climbOrShrink(canvas, steps, 1.0)

    /** Encodes [image] once at [quality], recording a single trace step. */
    private fun encodeAt(
        image: I,
        quality: Double,
        stage: CompressionStage = CompressionStage.INITIAL
    ): CompressionResult {
        val jpeg = codec.encodeJpeg(image, quality)
        return CompressionResult(
            jpeg,
            false,
            listOf(CompressionStep(stage, codec.width(image), codec.height(image), quality, jpeg.size))
        )
    }

    /** Prepends [steps] to the trace of [traceInto]. */
    private fun withTrace(traceInto: CompressionResult, steps: List<CompressionStep>): CompressionResult =
        CompressionResult(traceInto.jpeg, traceInto.capped, steps + traceInto.trace)

    /**
     * Bisects quality between [low] and [high] until the bracket is narrower than
     * [CLIMB_STOP], keeping the highest-quality encode that fits the budget.
     */
    private fun climb(
        canvas: I,
        initial: CompressionResult,
        low: Double,
        high: Double,
        steps: List<CompressionStep>
    ): CompressionResult {
        var best = initial
        var floor = low
        var ceiling = high
        var trace = steps
        // Bracket 0.955 to 1.0 is 0.045 wide, so the loop makes two probes, at 0.9775 and then
        // about 0.966 or 0.989, before the width drops to 0.01125, below 0.015.
        while (ceiling - floor > CLIMB_STOP) {
            val mid = (floor + ceiling) / 2.0
            val probe = encodeAt(canvas, mid, CompressionStage.TOPUP)
            trace = trace + probe.trace
            if (withinBudget(probe.jpeg)) {
                floor = mid
                best = probe
            } else {
                ceiling = mid
            }
        }
        // Returns the best fitting bytes with the full trace, so the trace can end on a probe that
        // did not fit.
        return CompressionResult(best.jpeg, best.capped, trace)
    }

    /**
     * Up to [TOP_QUALITY_MAX_PIXELS], encodes at [TOP_QUALITY]; if that fits, climbs
     * quality toward [maxQuality]. Otherwise falls back to [resolutionFirstV2].
     */
    private fun climbOrShrink(
        canvas: I,
        steps: List<CompressionStep>,
        maxQuality: Double
    ): CompressionResult {
        val fullQuality =
            if (pixelsOf(
                    codec.width(canvas),
                    codec.height(canvas)
                ) <= TOP_QUALITY_MAX_PIXELS
            ) {
                encodeAt(canvas, TOP_QUALITY)
            } else {
                null
            }
        // Frames above 1,500,000 pixels never get a 0.955 encode and go straight to
        // resolution-first.
        if (fullQuality != null && withinBudget(fullQuality.jpeg)) {
            val climbed = climb(
                canvas,
                fullQuality,
                TOP_QUALITY,
                maxQuality,
                fullQuality.trace
            )
            // climbed already begins with the top-quality encode, so only the caller's steps are
            // prepended.
            return withTrace(climbed, steps)
        }
        val v2 = resolutionFirstV2(canvas)
        // Trace order is the caller's steps, then the rejected top-quality encode if one ran, then
        // the resolution-first steps.
        val newSteps = if (fullQuality != null) steps + fullQuality.trace else steps
        return withTrace(v2, newSteps)
    }

    /**
     * Resolution-first size cap: downscale only if over 2500×3000 (never upscale),
     * encode at [V2_QUALITY], and while over budget shrink by [SHRINK_FACTOR] down to
     * [V2_MIN_DIMENSION]. If it fits, quality is bisected up to [V2_MAX_QUALITY];
     * otherwise quality is lowered toward the budget with a floor of [FALLBACK_MIN_LOW].
     */
    internal fun resolutionFirstV2(
        canvas: I
    ): CompressionResult {
        val localTrace = mutableListOf<CompressionStep>()
        val width = codec.width(canvas)
        val height = codec.height(canvas)
        // The limits are strict, so exactly 2500×3000 is left at its own size.
        val overMaxDimension = width > 2500 || height > 3000
        // Intermediates made here are released once superseded; the caller's canvas never is.
        var current = canvas
        if (overMaxDimension) {
            // Taking the smaller ratio makes both sides fit while keeping the aspect ratio. For
            // example, 4000×3000 gives min(0.625, 1.0) = 0.625, so it scales to 2500×1875.
            val ratio = minOf(2500.0 / width, 3000.0 / height)
            val target = codec.scale(
                canvas,
                jsRound(width * ratio).toInt(),
                jsRound(height * ratio).toInt()
            )
            current = target
        }
        var encoded = tracedEncode(codec, current, V2_QUALITY, CompressionStage.INITIAL, localTrace)
        while (encoded.size > UPLOAD_MAX_BYTES) {
            // Stop shrinking once the longer side is at the minimum dimension.
            if (maxOf(codec.width(current), codec.height(current)) <= V2_MIN_DIMENSION) break
            val smaller = codec.scale(
                current,
                maxOf(1, jsRound(codec.width(current) * SHRINK_FACTOR).toInt()),
                maxOf(1, jsRound(codec.height(current) * SHRINK_FACTOR).toInt())
            )
            // The previous intermediate is released as soon as its smaller copy exists. The
            // caller's canvas is skipped by the identity check.
            releaseIntermediate(current, canvas, smaller)
            current = smaller
            encoded = tracedEncode(codec, current, V2_QUALITY, CompressionStage.SHRINK, localTrace)
        }
        val jpeg = if (encoded.size <= UPLOAD_MAX_BYTES) {
            // Fits: climb quality as high as the budget allows.
            bisectQuality(
                codec,
                current,
                V2_QUALITY,
                V2_MAX_QUALITY,
                encoded,
                UPLOAD_MAX_BYTES,
                CompressionStage.TOPUP,
                localTrace
            )
        } else {
            // Still over budget at the minimum dimension: lower quality toward the budget.
            compressImage(codec, current, UPLOAD_MAX_BYTES, FALLBACK_MIN_LOW, localTrace)
        }
        // The chosen bytes are already encoded, so the last intermediate can be released. Passing
        // null as the kept image lets it go unless it is the caller's canvas.
        releaseIntermediate(current, canvas, null)
        // capped records only the initial downscale to 2500×3000, not the shrink steps.
        return CompressionResult(jpeg, overMaxDimension, localTrace)
    }

    /** Releases [candidate] unless it is the caller's [original] or the image being kept. */
    private fun releaseIntermediate(
        candidate: I,
        original: I,
        keeping: I?
    ) {
        if (candidate !== original && candidate !== keeping) {
            codec.release(candidate)
        }
    }

    /** Finalize a pipeline result into the compressed image + diagnostics outcome. */
    private fun finished(
        result: CompressionResult,
        startedAt: Long
    ): CompressedCapture {
        // Output dimensions come from the last trace step and are null when the trace is empty.
        val lastStep = result.trace.lastOrNull()
        val outcome = CompressorOutcome(
            outputWidth = lastStep?.width,
            outputHeight = lastStep?.height,
            outputBytes = result.jpeg.size,
            capped = result.capped,
            shrinkSteps = result.trace.count { it.stage == CompressionStage.SHRINK },
            fallback = result.trace.any { it.stage == CompressionStage.FALLBACK },
            encodes = result.trace.size,
            trace = result.trace,
            ms = jsElapsedMs(startedAt, nanoTime.invoke())
        )
        return CompressedCapture(result.jpeg, outcome)
    }

    /**
     * Whether a quality-1.0 encode of [bitmap] may fit the budget. For a canvas
     * still of known size, the still's byte count is scaled by the ratio of pixel
     * areas; otherwise the bitmap's pixel count is checked against
     * [FULL_QUALITY_MAX_PIXELS].
     */
    private fun fullQualityMayFit(bitmap: I, source: CaptureStill): Boolean {
        val bitmapPixels = pixelsOf(codec.width(bitmap), codec.height(bitmap))
        return if (source.method == CaptureMethod.CANVAS &&
            source.width != null && source.height != null
        ) {
            val sourcePixels = pixelsOf(source.width, source.height)
            // Assumes bytes grow with pixel area. For example, a 600,000-byte still of 2,000,000
            // pixels and a 800,000-pixel crop estimate 240,000 bytes, which is within 307,200, so
            // quality 1.0 is tried.
            val estimated = source.bytes * bitmapPixels / sourcePixels
            estimated <= UPLOAD_MAX_BYTES.toDouble()
        } else {
            bitmapPixels <= FULL_QUALITY_MAX_PIXELS
        }
    }

    public companion object {
        /** Upload cap in bytes (300 KB). */
        public const val UPLOAD_MAX_BYTES: Int = 307_200
        /** Smallest longer side the shrink loop scales down to. */
        private const val V2_MIN_DIMENSION: Int = 640
        /** Scale factor per shrink step. */
        private const val SHRINK_FACTOR: Double = 0.85
        /** Upper quality bound when bisecting on the resolution-first path. */
        private const val V2_MAX_QUALITY: Double = 0.97
        /** Quality of the first encode on the top-quality path. */
        private const val TOP_QUALITY: Double = 0.955
        /** Stop bisecting once the quality bracket is this narrow. */
        private const val CLIMB_STOP: Double = 0.015

        /** Pixel count up to which a crop is tried at quality 1.0 when no size estimate is possible. */
        private const val FULL_QUALITY_MAX_PIXELS: Double = 800_000.0
        /** Pixel count up to which the top-quality path is tried. */
        private const val TOP_QUALITY_MAX_PIXELS: Double = 1_500_000.0
        /** Quality of the resolution-first encodes. */
        private const val V2_QUALITY: Double = 0.85
        /** Lowest quality for the over-budget fallback. */
        private const val FALLBACK_MIN_LOW: Double = 0.5

        /**
         * Computed in Double so that large width×height products cannot overflow Int.
         */
        private fun pixelsOf(width: Int, height: Int): Double = width.toDouble() * height

        /**
         * The limit is inclusive, so exactly 307,200 bytes fits.
         */
        private fun withinBudget(bytes: ByteArray): Boolean = bytes.size <= UPLOAD_MAX_BYTES
    }
}
