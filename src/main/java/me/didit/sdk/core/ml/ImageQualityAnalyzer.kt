package me.didit.sdk.core.ml

import android.graphics.Bitmap
import android.graphics.Rect
import kotlin.math.abs
import kotlin.math.min
import unnamed.NeighborSum

/**
 * Analyzes image quality within a provided ROI rectangle.
 */
object ImageQualityAnalyzer {

    data class BrightnessResult(
        val average: Float,
        val overexposedRatio: Float,
        val litSubstrateRatio: Float, // fraction of pixels at or above LIT_SUBSTRATE_VALUE — drives low-light grace
    )

    private const val BLUR_THRESHOLD = 50.0f               // Variance of Laplacian
    private const val BRIGHTNESS_MIN = 40.0f
    private const val BRIGHTNESS_MAX = 230.0f
    private const val OVEREXPOSURE_MAX = 0.10f             // Max 10% overexposed pixels
    private const val GLARE_PIXEL_THRESHOLD = 248          // Luminance at or above which a pixel counts as glare
    private const val GLARE_MAX_RATIO = 0.15f              // Max 15% glare pixels
    private const val CONTRAST_MIN = 0.4f
    private const val MIN_CONFIDENCE = 40.0f               // Minimum confidence for a good result
    private const val EDGE_STRENGTH_MIN = 10.0f            // Minimum mean Laplacian response
    private const val ANALYSIS_INSET = 0.2f                 // Shrink ROI by 20% per edge

    // Thresholds on the normalized blur score
    private const val SEVERE_BLUR_THRESHOLD = 0.08f        // Blur score below this = severe blur
    private const val BLUR_SCORE_THRESHOLD = 0.15f         // Minimum blur score for a good result

    // Score weights and low-light grace constants.
    private const val BRIGHTNESS_WEIGHT = 0.2f
    private const val BLUR_WEIGHT = 0.25f
    private const val EDGE_WEIGHT = 0.15f
    private const val CONTRAST_WEIGHT = 0.15f
    private const val GLARE_WEIGHT = 0.15f
    private const val OVEREXPOSURE_WEIGHT = 0.1f
    private const val LIT_SUBSTRATE_RATIO_MIN = 0.15f      // readability floor
    private const val LIT_SUBSTRATE_VALUE = 150.0f         // pixel brightness considered readable
    private const val LOW_LIGHT_FLOOR = 90.0f              // avgBrightness floor that excuses a low lit-substrate ratio


    fun analyze(bitmap: Bitmap, rect: Rect): QualityResult {
        // Shrink the ROI by ANALYSIS_INSET on each side, clamped to the bitmap.
        val insetX = (rect.width() * ANALYSIS_INSET).toInt()
        val insetY = (rect.height() * ANALYSIS_INSET).toInt()
        // Example: a 100x50 ROI has insets of 20 and 10, leaving a 60x30 region. An ROI partly off
        // the bitmap is clipped to it. One entirely off it yields a zero or negative width or
        // height.
        val inset = Rect(
            maxOf(0, rect.left + insetX),
            maxOf(0, rect.top + insetY),
            minOf(bitmap.width, rect.right - insetX),
            minOf(bitmap.height, rect.bottom - insetY),
        )
        // The Laplacian passes need at least 3x3 pixels. This also keeps getPixels from being
        // called with an empty or inverted region.
        if (inset.width() <= 2 || inset.height() <= 2) {
            return QualityResult(
                isGood = false, confidence = 0f,
                avgBrightness = 0f, blurScore = 0f,
                glareRatio = 0f, overexposedRatio = 0f,
                contrastScore = 0f, edgeStrength = 0f,
                issue = InstructionMessage.PLACE_DOCUMENT,
            )
        }

        val w = inset.width()
        val h = inset.height()
        // Row-major with stride w, so pixel (x, y) is at y * w + x in every pass below.
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, inset.left, inset.top, w, h)

        // Analyze brightness
        val brightnessResult = analyzeBrightness(pixels)

        // Analyze blur (Laplacian variance)
        val blur = analyzeBlur(pixels, w, h)

        // Analyze glare (specular reflection within the inset ROI)
        val glare = analyzeGlare(pixels)

        // Analyze contrast
        val contrast = analyzeContrast(pixels)

        // Analyze edge strength (mean absolute Laplacian response)
        val edgeStrength = analyzeEdgeStrength(pixels, w, h)

        // Edge strength and blur are normalized against their reference values;
        // contrast is already in 0..1.
        val cEdge = min(1.0f, edgeStrength / 20.0f)
        // Example: a Laplacian variance of 25 gives 0.5, and 50 or more gives 1.0. Likewise an
        // edge strength of 10 gives cEdge 0.5.
        val cBlur = min(1.0f, blur / BLUR_THRESHOLD)
        val cGlare = if (glare <= GLARE_MAX_RATIO) 1.0f else 0.0f
        val cOverexposure = if (brightnessResult.overexposedRatio <= OVEREXPOSURE_MAX) 1.0f else 0.0f
        val cBrightness = if (brightnessResult.average in BRIGHTNESS_MIN..BRIGHTNESS_MAX) 1.0f else 0.0f
        // Example: a luminance range of 0.2 gives 0.5, and 0.4 or more gives 1.0.
        val cContrast = min(1.0f, contrast / CONTRAST_MIN)

        // The weights sum to 1.0, so score is in 0..1 and confidence in 0..100.
        val score = cBrightness * BRIGHTNESS_WEIGHT + cBlur * BLUR_WEIGHT + cEdge * EDGE_WEIGHT +
            cContrast * CONTRAST_WEIGHT + cOverexposure * OVEREXPOSURE_WEIGHT + cGlare * GLARE_WEIGHT

        // Strictly above, so a confidence of exactly 40 fails.
        val aboveThreshold = score * 100.0f > MIN_CONFIDENCE
        // Passes if mean luminance exceeds 90 or more than 15% of pixels reach luminance 150. A
        // dim frame with a bright document still counts as lit.
        val litEnough = brightnessResult.average > LOW_LIGHT_FLOOR ||
            brightnessResult.litSubstrateRatio > LIT_SUBSTRATE_RATIO_MIN
        val notOverexposed = brightnessResult.overexposedRatio <= OVEREXPOSURE_MAX
        // Requires cBlur of at least 0.15, i.e. a Laplacian variance of at least 7.5.
        val notSeverelyBlurry = cBlur >= BLUR_SCORE_THRESHOLD
        val notGlaring = glare <= GLARE_MAX_RATIO
        // Each gate can reject a frame whose weighted score already clears MIN_CONFIDENCE.
        val isGood = aboveThreshold && litEnough && notOverexposed && notSeverelyBlurry && notGlaring

        val issue = if (isGood) {
            null
        } else {
            determineIssue(
                cBlur = cBlur,
                avgBrightness = brightnessResult.average,
                overexposedRatio = brightnessResult.overexposedRatio,
                glareRatio = glare,
                litEnough = litEnough,
            )
        }

        return QualityResult(
            isGood = isGood,
            confidence = score * 100.0f,
            avgBrightness = brightnessResult.average,
            blurScore = cBlur,
            glareRatio = glare,
            overexposedRatio = brightnessResult.overexposedRatio,
            contrastScore = contrast,
            edgeStrength = edgeStrength,
            issue = issue,
        )
    }

    /**
     * Compute brightness statistics from ARGB_8888 pixel array.
     * Uses BT.601 perceptual luminance formula per pixel.
     */
    private fun analyzeBrightness(pixels: IntArray): BrightnessResult {
        // Summed in Double to keep precision over a large pixel count.
        var sum = 0.0
        var overexposedCount = 0
        var litCount = 0
        for (pixel in pixels) {
            // The masks drop alpha, so only the RGB bytes affect luminance.
            val r = (pixel shr 16) and 0xFF
            val g = (pixel shr 8) and 0xFF
            val b = pixel and 0xFF
            val lum = 0.299f * r + 0.587f * g + 0.114f * b
            sum += lum
            // Any channel below 255 pulls luminance below 255, so only white pixels can count
            // here.
            if (lum >= 255f) overexposedCount++
            if (lum >= LIT_SUBSTRATE_VALUE) litCount++
        }
        val n = pixels.size
        return BrightnessResult(
            average = if (n == 0) 0f else (sum / n).toFloat(),
            overexposedRatio = if (n == 0) 0f else overexposedCount.toFloat() / n,
            litSubstrateRatio = if (n == 0) 0f else litCount.toFloat() / n,
        )
    }

    /**
     * Detect blur as the variance of the 4-neighbour Laplacian of the green
     * channel over interior pixels. Lower values mean a blurrier image.
     */
    private fun analyzeBlur(pixels: IntArray, w: Int, h: Int): Float {
        // Interior pixels need a neighbour on each side. analyze already guarantees 3x3.
        if (w < 3 || h < 3) return 0f
        var variance = 0.0
        var lapMean = 0.0
        var lapCount = 0
        for (y in 1 until h - 1) {
            for (x in 1 until w - 1) {
                // Only the green byte is read.
                val center = (pixels[y * w + x] shr 8) and 0xFF
                val top = (pixels[(y - 1) * w + x] shr 8) and 0xFF
                val bottom = (pixels[(y + 1) * w + x] shr 8) and 0xFF
                val left = (pixels[y * w + (x - 1)] shr 8) and 0xFF
                val right = (pixels[y * w + (x + 1)] shr 8) and 0xFF
                val lap = (NeighborSum.sum(top, bottom, left, right) - 4 * center).toDouble()
                lapMean += lap
                variance += lap * lap
                lapCount++
            }
        }
        if (lapCount == 0) return 0f
        val meanLap = lapMean / lapCount
        val meanSq = variance / lapCount
        // Variance as the mean of squares minus the square of the mean.
        val variance2 = meanSq - meanLap * meanLap
        // Rounding can leave a tiny negative value for a flat region.
        return abs(variance2.toFloat())
    }

    /**
     * Fraction of pixels whose luminance reaches the glare threshold.
     */
    private fun analyzeGlare(pixels: IntArray): Float {
        var brightCount = 0
        for (pixel in pixels) {
            val r = (pixel shr 16) and 0xFF
            val g = (pixel shr 8) and 0xFF
            val b = pixel and 0xFF
            // Truncated to Int before comparing, so a luminance of 247.9 does not count as glare.
            val lum = (0.299f * r + 0.587f * g + 0.114f * b).toInt()
            if (lum >= GLARE_PIXEL_THRESHOLD) {
                brightCount++
            }
        }
        return if (pixels.isEmpty()) 0f else brightCount.toFloat() / pixels.size
    }

    /**
     * Compute contrast score as normalized luminance range.
     */
    private fun analyzeContrast(pixels: IntArray): Float {
        var minLum = 255f
        var maxLum = 0f
        for (pixel in pixels) {
            val r = (pixel shr 16) and 0xFF
            val g = (pixel shr 8) and 0xFF
            val b = pixel and 0xFF
            val lum = 0.299f * r + 0.587f * g + 0.114f * b
            if (lum < minLum) minLum = lum
            if (lum > maxLum) maxLum = lum
        }
        // With no pixels the initial values would give -1. analyze never passes an empty array.
        return (maxLum - minLum) / 255f
    }

    /**
     * Mean absolute Laplacian response on interior pixels.
     * Higher values indicate sharper edges; blurry images collapse this value.
     */
    private fun analyzeEdgeStrength(pixels: IntArray, w: Int, h: Int): Float {
        if (w < 3 || h < 3) return 0f
        var total = 0.0
        var count = 0
        for (y in 1 until h - 1) {
            for (x in 1 until w - 1) {
                val center = (pixels[y * w + x] shr 8) and 0xFF
                val top = (pixels[(y - 1) * w + x] shr 8) and 0xFF
                val bottom = (pixels[(y + 1) * w + x] shr 8) and 0xFF
                val left = (pixels[y * w + (x - 1)] shr 8) and 0xFF
                val right = (pixels[y * w + (x + 1)] shr 8) and 0xFF
                // Absolute value, so positive and negative responses do not cancel as they do in
                // analyzeBlur's mean.
                val lap = abs(NeighborSum.sum(top, bottom, left, right) - 4 * center).toDouble()
                total += lap
                count++
            }
        }
        return if (count == 0) 0f else (total / count).toFloat()
    }

    /**
     * Pick the instruction for the first failing check, severe blur first.
     */
    private fun determineIssue(
        cBlur: Float,
        avgBrightness: Float,
        overexposedRatio: Float,
        glareRatio: Float,
        litEnough: Boolean,
    ): InstructionMessage {
        // Severe blur is reported first only above mean luminance 100. A darker blurry frame falls
        // through to TOO_DARK or the later blur check.
        if (cBlur < SEVERE_BLUR_THRESHOLD && avgBrightness > 100f) return InstructionMessage.BLURRY
        if (!litEnough) return InstructionMessage.TOO_DARK
        if (overexposedRatio > OVEREXPOSURE_MAX) return InstructionMessage.TOO_BRIGHT
        if (cBlur < BLUR_SCORE_THRESHOLD) return InstructionMessage.BLURRY
        if (glareRatio > GLARE_MAX_RATIO) return InstructionMessage.GLARE
        // Reached when every gate passed and only the confidence threshold failed.
        return InstructionMessage.HOLD_STILL
    }
}
