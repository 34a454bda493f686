/*
 * Checks the pose model's helpers on hand-built input: finding the geometry trailer at the end of
 * a model's bytes, making a rotated square face region from a detection's box and eye keypoints,
 * widening and clamping it to pixel bounds, and averaging those pixels into RGBA bytes.
 */
package me.didit.sdk.autodetection.tinydetect.pose

import java.nio.ByteBuffer
import java.nio.ByteOrder
import me.didit.sdk.autodetection.tinydetect.TinyBoundingBox
import me.didit.sdk.autodetection.tinydetect.TinyDetection
import me.didit.sdk.autodetection.tinydetect.TinyKeypoint
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.RowReader

class FacePoseModelTest {

    private val magic = 1297040711

    /**
     * Writes a little-endian marker, a point count, three floats per point, then the weights. The
     * 16 bytes per point hold its three floats and its weight, so the two lists must have the same
     * length.
     */
    private fun trailer(points: List<FloatArray>, weights: FloatArray): ByteArray {
        val buffer = ByteBuffer.allocate(8 + points.size * 16).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(magic).putInt(points.size)
        points.forEach { p -> p.forEach { buffer.putFloat(it) } }
        weights.forEach { buffer.putFloat(it) }
        return buffer.array()
    }

    @Test
    fun readsTheGeometryTrailerAtTheEnd() {
        // Network bytes first, holding a stray magic whose count does not reach the end.
        val network = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putInt(7).putInt(magic).putInt(1).array()
        // With the trailer appended, the bytes are 56 long. The real marker at byte 16, with count
        // 2, ends exactly there: 16 + 8 + 2 × 16 = 56. The stray marker at byte 4, with count 1,
        // would end at 28.
        val geometry = FacePoseModelKt.readGeometry(
            network + trailer(listOf(floatArrayOf(1f, 2f, 3f), floatArrayOf(-1f, 0.5f, 0f)), floatArrayOf(0.25f, 2f)))

        assertEquals(2, geometry.canon.size)
        assertArrayEquals(doubleArrayOf(-1.0, 0.5, 0.0), geometry.canon[1], 0.0)
        assertArrayEquals(doubleArrayOf(0.25, 2.0), geometry.weights, 0.0)
        // On their own, the network bytes hold only the stray marker, so no trailer is found.
        assertThrows(IllegalStateException::class.java) { FacePoseModelKt.readGeometry(network) }
    }

    private fun detection(box: TinyBoundingBox, vararg eyes: TinyKeypoint) = TinyDetection(emptyList(), eyes.toList(), box)

    @Test
    fun faceRegionIsASquareTurnedToTheEyes() {
        // A 200x160 box at (100, 50) in 640x480 gives a 300 px side centred at (200, 130).
        val level = FacePoseModelKt.faceRegion(
            detection(TinyBoundingBox(100f, 50f, 200f, 160f), TinyKeypoint(0.25f, 0.25f), TinyKeypoint(0.4f, 0.25f)), 640, 480)!!
        // cx is 200 / 640. The same 300 px side normalises to a different width and height on a
        // 640x480 frame.
        assertEquals(0.3125, level.cx, 1e-9)
        assertEquals(300.0 / 640, level.width, 1e-9)
        assertEquals(300.0 / 480, level.height, 1e-9)
        assertEquals(0.0, level.rotation, 1e-9)

        // Right eye straight below the left one: a quarter turn.
        val turned = FacePoseModelKt.faceRegion(
            detection(TinyBoundingBox(0f, 0f, 10f, 10f), TinyKeypoint(0.5f, 0.2f), TinyKeypoint(0.5f, 0.4f)), 100, 100)!!
        // The eyes differ only in y, by +0.2, so the line between them has the angle atan2(0.2, 0)
        // = π/2.
        assertEquals(Math.PI / 2, turned.rotation, 1e-9)
        assertNull(FacePoseModelKt.faceRegion(detection(TinyBoundingBox(0f, 0f, 10f, 10f), TinyKeypoint(0f, 0f)), 100, 100))
    }

    @Test
    fun regionBoundsWidenAndClamp() {
        // 25 px square centred in 100x100: 37.5..62.5 widened by 2 px, right edge exclusive.
        assertEquals(RegionBounds(35, 35, 31, 31),
            FacePoseModelKt.regionBounds(FaceRegion(0.5, 0.5, 0.25, 0.25, 0.0), 100, 100))
        // The same square at the corner is clipped to the frame: left and top clamp to 0, and only
        // 16 px remain on each axis.
        assertEquals(RegionBounds(0, 0, 16, 16),
            FacePoseModelKt.regionBounds(FaceRegion(0.0, 0.0, 0.25, 0.25, 0.0), 100, 100))
    }

    @Test
    fun regionPixelsAveragesAreasIntoRgba() {
        // A 4x2 source: the left half black and white, the right half a fixed colour.
        val rows = arrayOf(
            intArrayOf(0xFF000000.toInt(), 0xFFFFFFFF.toInt(), 0xFF204060.toInt(), 0xFF204060.toInt()),
            intArrayOf(0xFFFFFFFF.toInt(), 0xFF000000.toInt(), 0xFF204060.toInt(), 0xFF204060.toInt()),
        )
        val photo = PosePhoto(4, 2, RowReader { x, y, width, out ->
            rows[y as Int].copyInto(out as IntArray, 0, x as Int, x + width as Int)
        })
        // Each of the two output pixels averages a 2x2 area. On the left, two black and two white
        // pixels give 127.5 per channel, and alpha is 255.
        val halved = FacePoseModelKt.regionPixels(photo, RegionBounds(0, 0, 4, 2), 2, 1)
        // 127.5 rounds half to even: 128.
        assertArrayEquals(byteArrayOf(128.toByte(), 128.toByte(), 128.toByte(), 255.toByte(), 0x20, 0x40, 0x60, 255.toByte()), halved)

        // A 2x1 area read at its own size is copied unchanged.
        val copied = FacePoseModelKt.regionPixels(photo, RegionBounds(2, 1, 2, 1), 2, 1)
        assertArrayEquals(byteArrayOf(0x20, 0x40, 0x60, 255.toByte(), 0x20, 0x40, 0x60, 255.toByte()), copied)
    }
}
