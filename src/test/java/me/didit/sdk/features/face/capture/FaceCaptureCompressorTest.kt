/*
 * Exercises the face capture compressor against a fake codec whose "JPEG" length is a pure
 * function of width, height, quality and a bytes-per-pixel factor. That makes every size the
 * compressor sees predictable by hand. The tests cover a still that already fits, a frame whose
 * quality climbs in top-up steps, and an oversized frame that is capped and shrunk. They also
 * cover the rounding of the browser quality scale. The compressor's outcome carries a trace of
 * stages, qualities and widths, which the tests read to check the path taken.
 */
package me.didit.sdk.features.face.capture

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FaceCaptureCompressorTest {
    /** An image is its size; its "JPEG" is (width x height x quality x bytesPerPixel) bytes. */
    private class SizeCodec(val bytesPerPixel: Double) : CaptureCodec<IntArray> {
        override fun encodeJpeg(image: IntArray, quality: Double) =
            ByteArray((image[0] * image[1] * quality * bytesPerPixel).toInt())
        override fun width(image: IntArray) = image[0]
        override fun height(image: IntArray) = image[1]
        override fun scale(image: IntArray, width: Int, height: Int) = intArrayOf(width, height)
        override fun release(image: IntArray) {}
    }

    /**
     * The clock is fixed at 0, so any timings the compressor takes come out the same on every run.
     */
    private val clock = { 0L }

    @Test
    fun aJpegStillWithinTheBudgetPassesThroughUntouched() {
        // The still is exactly `UPLOAD_MAX_BYTES` long, and the decode lambda throws if called.
        // Passing therefore shows a JPEG still at the limit is never decoded, and a null
        // compressor shows no compression ran.
        val still = ByteArray(FaceCaptureCompressor.UPLOAD_MAX_BYTES)
        val result = FaceCaptureCompressor(SizeCodec(1.0), clock).compressStill(still, "image/jpeg") { error("no decode") }
        assertArrayEquals(still, result.jpeg)
        assertNull(result.compressor)
    }

    @Test
    fun aFrameThatFitsAtTopQualityClimbsTowardsFullQuality() {
        // 400x400 at 0.955 and 1.5 bytes a pixel is 229,200 bytes; 1.0 would be 240,000.
        val result = FaceCaptureCompressor(SizeCodec(1.5), clock).compressFrame(intArrayOf(400, 400))
        val outcome = result.compressor!!
        assertEquals(CompressionStage.INITIAL, outcome.trace.first().stage)
        assertEquals(0.955, outcome.trace.first().quality, 0.0)
        assertTrue(outcome.trace.drop(1).all { it.stage == CompressionStage.TOPUP })
        assertTrue(result.jpeg.size > 229_200 && result.jpeg.size <= FaceCaptureCompressor.UPLOAD_MAX_BYTES)
    }

    @Test
    fun aHugeFrameIsCappedAndShrunkUntilItFits() {
        // At 0.5 bytes a pixel the first encode of 2500x1875 at 0.85 is 2500 x 1875 x 0.85 x 0.5 =
        // 1,992,187 bytes. The test still requires at least one shrink step before the result
        // fits.
        val result = FaceCaptureCompressor(SizeCodec(0.5), clock).compressFrame(intArrayOf(4000, 3000))
        val outcome = result.compressor!!
        assertTrue(outcome.capped)
        // Resolution first: 4000x3000 becomes 2500x1875 before the first encode at 0.85.
        assertEquals(2500, outcome.trace.first().width)
        assertEquals(0.85, outcome.trace.first().quality, 0.0)
        assertTrue(outcome.shrinkSteps > 0)
        assertTrue(result.jpeg.size <= FaceCaptureCompressor.UPLOAD_MAX_BYTES)
    }

    @Test
    fun theBrowserQualityScaleRoundsAndDefaultsOutsideItsRange() {
        // 0.855 becomes 85.5 and rounds up to 86, and 1.0 maps to 100. 1.5 lies outside the range
        // and falls back to 92.
        assertEquals(86, chromeJpegQuality(0.855))
        assertEquals(100, chromeJpegQuality(1.0))
        assertEquals(92, chromeJpegQuality(1.5))
    }
}
