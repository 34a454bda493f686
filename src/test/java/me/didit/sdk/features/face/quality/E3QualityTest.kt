/*
 * Tests E3 quality scoring, covering the weights parser, a single net's score, the capture score
 * averaged over nets and flagged against a line, and the bundled weights. The tests build their
 * own weights files in which every value but the score layer's bias is zero. That makes each net's
 * raw output its bias, standardised by the two doubles stored for that net. The parser must reject
 * a wrong magic, a truncated file and an image whose pixel count does not match its size.
 */
package me.didit.sdk.features.face.quality

import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.Deflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class E3QualityTest {

    /**
     * This is the number of 16-bit values each net occupies in the payload the parser expects.
     */
    private val valuesPerNet = 23765

    /** A DE3W file of nets whose only non-zero weight is the score layer's bias. */
    private fun weights(vararg nets: Triple<Double, Double, Short>): ByteArray {
        // The header holds the four-byte magic, a version byte of 1 and a net-count byte, then two
        // little-endian doubles per net. That makes it 6 + 16 bytes per net.
        val header = ByteBuffer.allocate(6 + nets.size * 16).order(ByteOrder.LITTLE_ENDIAN)
        header.put("DE3W".toByteArray()).put(1).put(nets.size.toByte())
        nets.forEach { header.putDouble(it.first).putDouble(it.second) }
        // The payload stores every value as two byte planes: high bytes in the first half, low
        // bytes in the second. Each net's bias is its last value.
        val each = nets.size * valuesPerNet
        val payload = ByteArray(2 * each)
        nets.forEachIndexed { n, net ->
            val last = (n + 1) * valuesPerNet - 1
            payload[last] = (net.third.toInt() shr 8).toByte()
            payload[each + last] = net.third.toByte()
        }
        // The payload is deflated in a single call into a buffer as large as the payload, which
        // fits because the payload is almost all zeros.
        val deflater = Deflater().apply { setInput(payload); finish() }
        val out = ByteArray(payload.size)
        val length = deflater.deflate(out)
        return header.array() + out.copyOf(length)
    }

    /**
     * The image is a 320x240 ARGB image whose red channel varies across pixels, so the nets see
     * non-uniform input.
     */
    private fun face() = E3Image.argb(IntArray(320 * 240) { Color.rgb(it % 256, 90, 200) }, 320, 240)

    /** The bundled weights are all zero, so every capture scores 0 and passes the line. */
    @Test
    fun bundledWeightsScoreACapture() {
        // A small gray JPEG is scored with the bundled weights. The expected score of 0 sits above
        // the -1.1 line, so it is not flagged.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(IntArray(64 * 48) { Color.GRAY }, 64, 48, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val quality = E3Quality.captureQuality(ApplicationProvider.getApplicationContext(), jpeg)!!
        assertEquals(0.0, quality.score, 0.0)
        assertEquals(-1.1, quality.line, 0.0)
        assertFalse(quality.flagged)
    }

    @Test
    fun scoresAreStandardisedAveragedAndFlagged() {
        // Biases 2.0 (0x4000) and -1.0 (0xBC00): (2 - 0.5) / 0.5 = 3 and (-1 - 1) / 0.25 = -8.
        val nets = E3Weights.INSTANCE.parse(weights(Triple(0.5, 0.5, 0x4000), Triple(1.0, 0.25, 0xBC00.toShort())))
        // The first net alone scores 3 on the image's window planes.
        assertEquals(3.0, nets[0].score(E3ModelKt.windowPlanes(face())), 1e-9)
        val quality = captureQuality(decode = { face() }, scorers = { nets })!!
        // The capture score is the mean of 3 and -8, which is -2.5. It is below -1.1 and so
        // flagged, while -1.1 itself is not bad quality.
        assertEquals(-2.5, quality.score, 1e-9)
        assertTrue(quality.flagged)
        assertFalse(isBadQuality(-1.1))
    }

    @Test
    fun refusesOtherFiles() {
        val good = weights(Triple(0.0, 1.0, 0))
        assertThrows(IllegalArgumentException::class.java) {
            // Byte 3 is the last letter of the magic. Replacing it, dropping the last four bytes,
            // and giving five pixels for a 2x2 image must each throw.
            E3Weights.INSTANCE.parse(good.copyOf().also { it[3] = 'X'.code.toByte() })
        }
        assertThrows(IllegalArgumentException::class.java) { E3Weights.INSTANCE.parse(good.copyOf(good.size - 4)) }
        assertThrows(IllegalArgumentException::class.java) { E3Image.argb(IntArray(5), 2, 2) }
    }
}
