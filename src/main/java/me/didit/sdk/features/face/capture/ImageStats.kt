/*
 * Measures exposure and noise of a bitmap. measure shrinks the source to a proxy no longer than
 * 640 on its longer side, with at least 8 per side, and reads the central half of that proxy. It
 * passes the ARGB buffer to statistics. statistics builds a luma plane and two green-difference
 * chroma planes and picks flat interior pixels using a gradient map. It reports residual noise
 * over those flat pixels, plus overall luma mean, black level and shadow and clipping percentages.
 * The result carries the source's dimensions.
 */
package me.didit.sdk.features.face.capture

import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Image statistics (luma, shadows, clipping and noise) measured over a frame.
 */
internal data class ImageStats(
    val width: Int,
    val height: Int,
    val lumaMean: Double,
    val blackLevel: Double,
    val shadowsPct: Double,
    val clippedPct: Double,
    /** Standard deviation of the 3x3 box residual of luma in flat (low-gradient) areas. */
    val flatNoise: Double,
    /** RMS of the 3x3 box residual of the chroma channels in flat areas. */
    val chromaNoise: Double,
) {
    /** The statistics as an ordered wire map. */
    fun toWire(): Map<String, Any?> = mapOf(
        "width" to width, "height" to height,
        "lumaMean" to lumaMean, "blackLevel" to blackLevel,
        "shadowsPct" to shadowsPct, "clippedPct" to clippedPct,
        "flatNoise" to flatNoise, "chromaNoise" to chromaNoise,
    )

    companion object {
        private const val STATS_MAX_SIDE = 640.0
        private const val MIN_SIDE = 8.0
        private const val BLACK_FRACTION = 0.01
        private const val SHADOW_LUMA = 40.0f
        private const val CLIPPED_LUMA = 250.0f
        private const val FLAT_FRACTION = 0.4

        fun measure(source: Bitmap): ImageStats {
            // Work on a bounded proxy first.
            val scale = min(1.0, STATS_MAX_SIDE / max(source.width, source.height))
            // For 4000x3000, scale is 0.16, giving 640x480. For 10x4000, width is 1.6 before
            // rounding, so the floor of 8 sets it.
            val targetWidth = max(MIN_SIDE, jsRound(source.width * scale)).toInt()
            val targetHeight = max(MIN_SIDE, jsRound(source.height * scale)).toInt()

            // When no resize is needed, the proxy is the caller's bitmap itself, which the finally
            // block must leave alone.
            val proxy = if (targetWidth != source.width || targetHeight != source.height) {
                BitmapCaptureCodec.INSTANCE.scale(source, targetWidth, targetHeight)
            } else {
                source
            }

            try {
                // Read the central 50% region (drop the outer 1/4 on each side).
                val stride = targetWidth / 2
                val rows = targetHeight / 2
                val pixels = IntArray(stride * rows)
                proxy.getPixels(
                    pixels,
                    0,
                    stride,
                    targetWidth / 4,
                    targetHeight / 4,
                    stride,
                    rows,
                )
                // statistics reports the buffer's dimensions, so they are replaced with the
                // source's.
                return statistics(pixels, stride, rows).copy(
                    width = source.width,
                    height = source.height,
                )
            } finally {
                // The identity check keeps the caller's bitmap from being recycled. A scaled proxy
                // is freed even if getPixels throws.
                if (proxy !== source) {
                    proxy.recycle()
                }
            }
        }

        /**
         * The pixel math over an explicit `stride*rows` ARGB buffer.
         */
        fun statistics(pixels: IntArray, stride: Int, rows: Int): ImageStats {
            val size = stride * rows
            val luma = FloatArray(size)
            val chromaRB = FloatArray(size)
            val chromaGB = FloatArray(size)
            for (i in 0 until size) {
                val argb = pixels[i]
                // Alpha is ignored. The chroma differences R−G and B−G span −255..255.
                val r = argb shr 16 and 0xFF
                val g = argb shr 8 and 0xFF
                val b = argb and 0xFF
                luma[i] = StillLuma.luma(argb).toFloat()
                chromaRB[i] = (r - g).toFloat()
                chromaGB[i] = (b - g).toFloat()
            }

            // Only interior cells are written, so border entries stay 0 and count toward the
            // percentile below.
            val absLap = gradientMagnitude(luma, stride, rows)
            // 40th percentile of the gradients over the whole buffer, border zeros included.
            val flatCutoff = percentile(absLap, FLAT_FRACTION)
            val lumaMid = boxResidual(luma, stride, rows)
            val rbMid = boxResidual(chromaRB, stride, rows)
            val gbMid = boxResidual(chromaGB, stride, rows)

            // Residual energy accumulated only over flat cells (interior pixels whose local
            // gradient is not above the 40th percentile). Chroma is accumulated in the same loop.
            var flatSum = 0.0
            var flatSumSq = 0.0
            var chromaSumSq = 0.0
            var flatCount = 0
            // Border cells are skipped because boxResidual and gradientMagnitude never fill them.
            for (y in 1 until rows - 1) {
                for (x in 1 until stride - 1) {
                    val idx = y * stride + x
                    // Cells equal to the cutoff are kept, so many ties can make flat cells exceed
                    // 40%.
                    if (absLap[idx] > flatCutoff) continue
                    flatCount++
                    val lr = lumaMid[idx].toDouble()
                    flatSum += lr
                    flatSumSq += lr * lr
                    val rr = rbMid[idx].toDouble()
                    val gr = gbMid[idx].toDouble()
                    chromaSumSq += rr * rr + gr * gr
                }
            }
            // Standard deviation of the luma residual and RMS of the chroma residuals over flat cells.
            val flatNoise = if (flatCount != 0) sqrt(max(0.0, flatSumSq / flatCount - square(flatSum / flatCount))) else 0.0
            // Both chroma planes are summed but divided by flatCount once. Residuals of 3 and 4 at
            // every flat cell give 5.
            val chromaNoise = if (flatCount != 0) sqrt(chromaSumSq / flatCount) else 0.0

            var lumaSum = 0.0
            var shadowsPx = 0
            var clippedPx = 0
            // Shadow and clipping counts cover every pixel, borders included: luma under 40 is
            // shadow, 250 and up is clipped.
            for (value in luma) {
                lumaSum += value.toDouble()
                if (value < SHADOW_LUMA) shadowsPx++
                if (value >= CLIPPED_LUMA) clippedPx++
            }

            // lumaMean and blackLevel take 1 decimal, the percentages 2, and the noise figures 3.
            return ImageStats(
                width = stride,
                height = rows,
                lumaMean = jsRound(lumaSum / size, 1),
                blackLevel = jsRound(percentile(luma, BLACK_FRACTION), 1),
                shadowsPct = jsRound((shadowsPx.toDouble() / size) * 100.0, 2),
                clippedPct = jsRound((clippedPx.toDouble() / size) * 100.0, 2),
                flatNoise = jsRound(flatNoise, 3),
                chromaNoise = jsRound(chromaNoise, 3),
            )
        }

        // Each interior pixel minus the mean of its 3x3 block, centre included. A 109 amid eight
        // 100s gives mean 101 and residual 8.
        private fun boxResidual(src: FloatArray, width: Int, height: Int): FloatArray {
            val out = FloatArray(src.size)
            for (y in 1 until height - 1) {
                for (x in 1 until width - 1) {
                    val idx = y * width + x
                    val local = (
                        src[idx - width - 1].toDouble() + src[idx - width] + src[idx - width + 1] +
                            src[idx - 1] + src[idx] + src[idx + 1] +
                            src[idx + width - 1] + src[idx + width] + src[idx + width + 1]
                        ) / 9.0
                    out[idx] = (src[idx] - local).toFloat()
                }
            }
            return out
        }

        private fun square(value: Double): Double = value * value

        // Sum of absolute central differences across and down. Left 10, right 30, up 20, down 20
        // gives 20.
        private fun gradientMagnitude(src: FloatArray, width: Int, height: Int): FloatArray {
            val out = FloatArray(src.size)
            for (y in 1 until height - 1) {
                for (x in 1 until width - 1) {
                    val idx = y * width + x
                    out[idx] = (
                        abs(src[idx + 1].toDouble() - src[idx - 1]) +
                            abs(src[idx + width].toDouble() - src[idx - width])
                        ).toFloat()
                }
            }
            return out
        }

        // Takes index floor(size × fraction) of a sorted copy, so the input order is kept. 100
        // values at 0.01 pick index 1, the second smallest. An empty array yields NaN.
        private fun percentile(values: FloatArray, fraction: Double): Double {
            val index = kotlin.math.floor(values.size * fraction).toInt()
            if (index >= values.size) return Double.NaN
            val copy = values.copyOf()
            copy.sort()
            return copy[index].toDouble()
        }
    }
}
