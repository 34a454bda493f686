package me.didit.sdk.autodetection.tinydetect.face

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.Deflater
import me.didit.sdk.autodetection.tinydetect.TinyBoundingBox
import me.didit.sdk.autodetection.tinydetect.TinyFrame
import me.didit.sdk.autodetection.tinydetect.TinyKeypoint
import me.didit.sdk.autodetection.tinydetect.projectionMatrix
import me.didit.sdk.autodetection.tinydetect.regionOfInterest
import me.didit.sdk.autodetection.tinydetect.sigmoid
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import unnamed.Producer

class FaceDetectorTest {

    private val anchors = 896

    /** Network outputs with every anchor far below the cut, then the given rows set. */
    private fun frame(rows: Map<Int, Pair<Float, FloatArray>>): TinyFrame {
        val boxes = FloatArray(anchors * 16)
        val scores = FloatArray(anchors) { -100f }
        for ((anchor, row) in rows) {
            scores[anchor] = row.first
            row.second.copyInto(boxes, anchor * 16)
        }
        return TinyFrame(128, 128, projectionMatrix(regionOfInterest(128, 128, 128, false), 128, 128), listOf(boxes, scores))
    }

    /** A face 32 px wide on a 128 px model input, centered dx px right of its anchor. */
    private fun face(dx: Float) = FloatArray(16).also {
        it[0] = dx
        it[2] = 32f
        it[3] = 32f
    }

    @Test
    fun decodesAnchorsAndMergesOverlappingFaces() {
        // Anchors 0 and 1 share the first 16x16 cell (center 4 px from the corner); anchor 895 is
        // the last 8x8 cell's (center 120 px).
        val detections = TinyFaceDetectorKt.faceDetections(
            frame(mapOf(0 to (2f to face(16f)), 1 to (1f to face(20f)), 895 to (3f to face(0f)))),
            FaceDetectorOptions(),
        )

        assertEquals(2, detections.size)
        assertEquals(sigmoid(3f), detections[0].categories[0].score)
        assertEquals(TinyBoundingBox(104f, 104f, 32f, 32f), detections[0].boundingBox)
        // The merged face keeps the best score; its left edge is the score-weighted mean of 4 and
        // 8 px (5.8, truncated), its top edge clamps to the frame.
        val merged = detections[1]
        assertEquals(sigmoid(2f), merged.categories[0].score)
        assertEquals(5f, merged.boundingBox.originX)
        assertEquals(0f, merged.boundingBox.originY)
        // Truncation may take the merged 32 px width to 31.
        assertEquals(32f, merged.boundingBox.width, 1f)
        assertEquals(6, merged.keypoints.size)
        assertEquals(TinyKeypoint(120f / 128f, 120f / 128f), detections[0].keypoints[0])
    }

    @Test
    fun confidenceCutIsInclusive() {
        val options = FaceDetectorOptions(0.5f, 0.3f)
        assertEquals(1, TinyFaceDetectorKt.faceDetections(frame(mapOf(7 to (0f to face(0f)))), options).size)
        assertEquals(0, TinyFaceDetectorKt.faceDetections(frame(mapOf(7 to (-0.01f to face(0f)))), options).size)
    }

    /** A .bfpk pack of [model]: header, then raw deflate of the prefix and the de-interleaved body. */
    private fun pack(model: ByteArray, jitLen: Int, crc: Long? = null): ByteArray {
        val body = model.size - jitLen
        val half = body / 2
        val staged = model.copyOf()
        for (i in 0 until half) {
            staged[jitLen + i] = model[jitLen + 2 * i + 1]
            staged[jitLen + half + i] = model[jitLen + 2 * i]
        }
        val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        deflater.setInput(staged)
        deflater.finish()
        val out = ByteArray(staged.size + 64)
        val length = deflater.deflate(out)
        deflater.end()
        val checksum = crc ?: CRC32().apply { update(model) }.value
        val header = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0).putInt(jitLen).putInt(model.size).putInt(checksum.toInt())
        return header.array() + out.copyOf(length)
    }

    @Test
    fun unpacksTheFaceModelAndRefusesABadOne() {
        val model = ByteArray(1001) { (it * 7 + it / 13).toByte() }
        assertArrayEquals(model, FaceModelPack.INSTANCE.unpack(pack(model, 100)))

        assertThrows(IllegalStateException::class.java) { FaceModelPack.INSTANCE.unpack(pack(model, 100, crc = 1L)) }
        assertThrows(IllegalArgumentException::class.java) { FaceModelPack.INSTANCE.unpack(ByteArray(15)) }
        val packed = pack(model, 100)
        assertThrows(IllegalStateException::class.java) { FaceModelPack.INSTANCE.unpack(packed.copyOf(packed.size - 8)) }

        val fallback = byteArrayOf(1, 2, 3)
        assertArrayEquals(model, FaceModelPack.INSTANCE.resolve(Producer { packed }, Producer { fallback }))
        assertArrayEquals(fallback, FaceModelPack.INSTANCE.resolve(Producer { ByteArray(20) }, Producer { fallback }))
    }
}
