/*
 * Checks FaceStreamGeometry's pure sizing rules with fixed pixel sizes: the order of stream sizes,
 * the letterbox and scaling of a frame, and the canvas crop for a portrait canvas.
 */
package me.didit.sdk.features.face.camera

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FaceStreamGeometryTest {
    @Test
    fun streamSizesPreferSixteenByNineThenTheSmallestCoveringOne() {
        // The input is deliberately unordered, so the result shows sorting rather than the input
        // order.
        val sizes = listOf(PixelSize(640, 480), PixelSize(1920, 1080), PixelSize(800, 450), PixelSize(3840, 2160), PixelSize(1280, 720))
        assertEquals(
            listOf(PixelSize(1280, 720), PixelSize(1920, 1080), PixelSize(3840, 2160), PixelSize(800, 450), PixelSize(640, 480)),
            FaceStreamGeometry.preferredStreamSizes(sizes),
        )
    }

    @Test
    fun framesAreLetterboxedToTheTargetAndCroppedToTheCanvas() {
        // A 1920 × 1440 frame keeps the centred 1920 × 1080 band, starting at (1440 − 1080) / 2 =
        // 180, which is then halved to 960 × 540.
        val adapted = FaceStreamGeometry.adapt(PixelSize(1920, 1440))
        assertEquals(PixelRect(0, 180, 1920, 1080), adapted.first)
        assertEquals(PixelSize(960, 540), adapted.second)
        // The canvas takes the full 1080 height and a width of 1080 × 1080 / 1920 = 607.5, rounded
        // to 608; it is centred at sx = (1920 − 607.5) / 2 = 656.25.
        val crop = FaceStreamGeometry.canvasCrop(1920, 1080, 1080, 1920)!!
        assertEquals(656.25, crop.sx, 0.0)
        assertEquals(608, crop.canvasWidth)
        assertEquals(1080, crop.canvasHeight)
        // A zero frame width gives no crop instead of a division by zero.
        assertNull(FaceStreamGeometry.canvasCrop(0, 1080, 1080, 1920))
    }
}
