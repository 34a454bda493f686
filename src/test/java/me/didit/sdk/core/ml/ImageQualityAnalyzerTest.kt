package me.didit.sdk.core.ml

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageQualityAnalyzerTest {

    private val size = 120
    private val roi = Rect(0, 0, size, size)

    /** A grey frame with levels from [level] (x, y). */
    private fun frame(level: (Int, Int) -> Int): Bitmap {
        val pixels = IntArray(size * size) { val v = level(it % size, it / size); Color.rgb(v, v, v) }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /** Text-like print: 4 px cells of dark ink on a light card. */
    private fun printed(x: Int, y: Int, ink: Int, card: Int) = if ((x / 4 + y / 4) % 2 == 0) ink else card

    @Test
    fun sharpWellLitCardPasses() {
        val result = ImageQualityAnalyzer.analyze(frame { x, y -> printed(x, y, 40, 200) }, roi)
        assertTrue(result.isGood)
        assertNull(result.issue)
        assertEquals(1f, result.blurScore)
    }

    @Test
    fun blurredCardIsBlurry() {
        // The same card seen out of focus: a soft ramp with no edges.
        val result = ImageQualityAnalyzer.analyze(frame { x, _ -> 110 + x / 2 }, roi)
        assertFalse(result.isGood)
        assertEquals(InstructionMessage.BLURRY, result.issue)
    }

    @Test
    fun darkCardIsTooDark() {
        val result = ImageQualityAnalyzer.analyze(frame { x, y -> printed(x, y, 5, 45) }, roi)
        assertFalse(result.isGood)
        assertEquals(InstructionMessage.TOO_DARK, result.issue)
    }

    @Test
    fun glareAndTinyRegions() {
        // A card washed out by a reflection over its upper half.
        val glare = ImageQualityAnalyzer.analyze(frame { x, y -> if (y < size / 2) 252 else printed(x, y, 40, 200) }, roi)
        assertEquals(InstructionMessage.GLARE, glare.issue)
        // A box too narrow to keep 3x3 pixels after the inset.
        val tiny = ImageQualityAnalyzer.analyze(frame { _, _ -> 128 }, Rect(10, 10, 12, 60))
        assertEquals(InstructionMessage.PLACE_DOCUMENT, tiny.issue)
        assertEquals(0f, tiny.confidence)
    }
}
