/*
 * Checks the tiny detector's math helpers against worked values. It covers exp and sigmoid at
 * their edges, box overlap, the square region and projection of a landscape frame, the sampling
 * matrix from model input to frame, and the clamping of a normalized box to pixels.
 */
package me.didit.sdk.autodetection.tinydetect

import me.didit.sdk.autodetection.tinydetect.document.ObjectCandidate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TinyMathTest {

    /**
     * Takes left, top, width, height and passes them as top, left, height, width after two fixed
     * values, the order ObjectCandidate's constructor takes.
     */
    private fun box(left: Float, top: Float, width: Float, height: Float) =
        ObjectCandidate(1f, 0, top, left, height, width)

    @Test
    fun expfFollowsTheExponentialAndItsEdges() {
        for (x in listOf(-20f, -3.5f, -0.01f, 0f, 0.5f, 1f, 7.25f, 30f)) {
            val exact = Math.exp(x.toDouble())
            // The tolerance is one millionth of the exact value, so it scales from e^-20 up to
            // e^30.
            assertEquals("e^$x", exact, expf(x).toDouble(), exact * 1e-6)
        }
        assertEquals(0f, expf(Float.NEGATIVE_INFINITY))
        // e^100 is past the float range and e^-120 below its smallest value, so they give infinity
        // and 0.
        assertEquals(Float.POSITIVE_INFINITY, expf(100f))
        assertEquals(0f, expf(-120f))
        assertTrue(expf(Float.NaN).isNaN())
        assertEquals(0.5f, sigmoid(0f))
        assertEquals(0f, sigmoid(-200f))
    }

    @Test
    fun intersectionOverUnion() {
        // Two 2x2 boxes offset by 1 in x share 2 of a union of 6.
        assertEquals(1f / 3f, intersectionOverUnion(box(0f, 0f, 2f, 2f), box(1f, 0f, 2f, 2f)), 1e-6f)
        assertEquals(1f, intersectionOverUnion(box(0f, 0f, 2f, 2f), box(0f, 0f, 2f, 2f)))
        assertEquals(0f, intersectionOverUnion(box(0f, 0f, 1f, 1f), box(3f, 3f, 1f, 1f)))
        // Boxes that only touch share nothing.
        assertEquals(0f, intersectionOverUnion(box(0f, 0f, 1f, 1f), box(1f, 0f, 1f, 1f)))
    }

    @Test
    fun regionAndProjectionOfALandscapeFrame() {
        // Keeping the aspect widens the region to a 640 square around the frame's center (320,
        // 240); without it the region is the frame itself.
        val square = regionOfInterest(640, 480, 192, preserveAspect = true)
        assertEquals(RegionOfInterest(320f, 240f, 640f, 640f), square)
        assertEquals(RegionOfInterest(320f, 240f, 640f, 480f), regionOfInterest(640, 480, 192, preserveAspect = false))

        val projection = projectionMatrix(square, 640, 480)
        assertEquals(1f, projection.ax, 1e-6f)
        assertEquals(0f, projection.bx, 1e-6f)
        // With cy = 640/480 and dy = -1/6, y = 4/3 v - 1/6, so v = 0.5 gives 2/3 - 1/6 = 0.5.
        assertEquals(4f / 3f, projection.cy, 1e-6f)
        assertEquals(-1f / 6f, projection.dy, 1e-6f)
        // The model's center is the frame's center.
        assertEquals(0.5f, projection.x(0.5f, 0.5f), 1e-6f)
        assertEquals(0.5f, projection.y(0.5f, 0.5f), 1e-6f)
    }

    @Test
    fun samplingMatrixMapsModelCornersToTheRegionCorners() {
        val matrix = sourceSamplingMatrix(regionOfInterest(640, 480, 192, true), 192)
        fun map(u: Double, v: Double): List<Double> {
            val w = matrix[6] * u + matrix[7] * v + matrix[8]
            return listOf((matrix[0] * u + matrix[1] * v + matrix[2]) / w, (matrix[3] * u + matrix[4] * v + matrix[5]) / w)
        }
        // The 640 square centred on y = 240 spans -80 to 560, so the model's corners land 80 px
        // beyond the 480 px frame.
        assertArrayEquals(doubleArrayOf(0.0, -80.0), map(0.0, 0.0).toDoubleArray(), 1e-3)
        assertArrayEquals(doubleArrayOf(640.0, 560.0), map(192.0, 192.0).toDoubleArray(), 1e-3)
        assertArrayEquals(doubleArrayOf(320.0, 240.0), map(96.0, 96.0).toDoubleArray(), 1e-3)
    }

    @Test
    fun pixelBoxTruncatesAndClampsToTheFrame() {
        val projection = projectionMatrix(regionOfInterest(64, 32, 64, false), 64, 32)
        // Without aspect the region is the whole 64 by 32 frame, so 0.25 and 0.5 become 16, 8, 32
        // and 16 px.
        assertEquals(TinyBoundingBox(16f, 8f, 32f, 16f), box(0.25f, 0.25f, 0.5f, 0.5f).pixelBox(projection, 64, 32))
        // Left of the frame clamps to 0; 0.7 * 64 = 44.8 truncates to 44.
        assertEquals(TinyBoundingBox(0f, 0f, 44f, 32f), box(-0.2f, -1f, 0.7f, 3f).pixelBox(projection, 64, 32))
    }
}
