/*
 * Checks the document detector without its native runtime. It builds document.meta blobs in the
 * layout the parser reads and tests the small JSON reader. It also runs decode on a detector made
 * without its constructor. The tests expect decode to keep each box's best class and cut by
 * threshold. It must suppress overlapping boxes and map the rest to pixels of a 64 px frame, with
 * the options overriding the threshold and the result cap.
 */
package me.didit.sdk.autodetection.tinydetect.document

import java.nio.ByteBuffer
import java.nio.ByteOrder
import me.didit.sdk.autodetection.tinydetect.TinyBoundingBox
import me.didit.sdk.autodetection.tinydetect.TinyCategory
import me.didit.sdk.autodetection.tinydetect.TinyFrame
import me.didit.sdk.autodetection.tinydetect.projectionMatrix
import me.didit.sdk.autodetection.tinydetect.regionOfInterest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import sun.misc.Unsafe

class DocumentDetectorTest {

    /** A document.meta blob: magic, JSON length, JSON, then 4 little-endian floats per box. */
    private fun metaBlob(json: String, anchors: FloatArray, magic: Int = DocumentMeta.MAGIC): ByteArray {
        val text = json.toByteArray()
        // 8 bytes hold the magic and the JSON length; each anchor float adds 4, so 12 floats add
        // 48.
        val buffer = ByteBuffer.allocate(8 + text.size + anchors.size * 4).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(magic).putInt(text.size).put(text)
        anchors.forEach { buffer.putFloat(it) }
        return buffer.array()
    }

    // Kotlin reads DocumentMeta.Companion as the nested class, so the Java static field is fetched.
    private fun parse(blob: ByteArray): DocumentMeta =
        (DocumentMeta::class.java.getField("Companion").get(null) as DocumentMeta.Companion).parse(blob)

    /**
     * The scales are written as 10, 10.0 and 1e1, so each number form must parse to the same
     * float.
     */
    private val json = """ { "labels": ["document", "back"], "locationOutput": 0, "scoreOutput": 1,
        "numClasses": 2, "numBoxes": 3, "numCoords": 4, "xScale": 10, "yScale": 10.0,
        "wScale": 1e1, "hScale": 10, "applyExponentialOnBoxSize": true, "scoreThreshold": 0.3 } """

    // Box 1 overlaps box 0 almost whole; box 2 stands apart.
    private val anchors = floatArrayOf(
        0.5f, 0.5f, 0.25f, 0.25f,
        0.53125f, 0.5f, 0.25f, 0.25f,
        0.25f, 0.25f, 0.125f, 0.125f,
    )

    @Test
    fun parsesTheMetadataBlob() {
        val meta = parse(metaBlob(json, anchors))
        assertEquals(listOf("document", "back"), meta.labels)
        assertEquals(1, meta.scoreOutput)
        assertEquals(3, meta.numBoxes)
        assertEquals(10f, meta.wScale)
        assertTrue(meta.applyExponentialOnBoxSize)
        // sigmoidScore is absent from the JSON, so it reads as false.
        assertFalse(meta.sigmoidScore)
        assertEquals(0.3f, meta.scoreThreshold)
        assertArrayEquals(anchors, meta.anchors, 0f)

        // Removing the key with its leading comma leaves valid JSON and a null threshold, not a
        // default.
        val noThreshold = parse(metaBlob(json.replace(""", "scoreThreshold": 0.3""", ""), anchors))
        assertNull(noThreshold.scoreThreshold)
    }

    @Test
    fun refusesABlobWithoutTheMagicOrCutShort() {
        assertThrows(IllegalStateException::class.java) {
            parse(metaBlob(json, anchors, magic = 1))
        }
        // 4 bytes are too few for the 8-byte header.
        assertThrows(IllegalStateException::class.java) { parse(ByteArray(4)) }
        val blob = metaBlob(json, anchors)
        assertThrows(IndexOutOfBoundsException::class.java) {
            // Dropping 4 bytes cuts off the final anchor float while the header stays valid.
            parse(blob.copyOf(blob.size - 4))
        }
    }

    @Test
    fun jsonReaderReadsNestedValues() {
        val map = JsonReader("""{"a": [1, -0.5, 1e5], "b": {"c": "q\"\u0041\n"}, "t": true, "f": false, "n": null, "e": []}""")
            .readObject()
        assertEquals(listOf(1.0, -0.5, 100000.0), map["a"])
        assertEquals(mapOf("c" to "q\"A\n"), map["b"])
        assertEquals(true, map["t"])
        assertEquals(false, map["f"])
        assertTrue(map.containsKey("n") && map["n"] == null)
        assertEquals(emptyList<Any>(), map["e"])
        assertThrows(IllegalStateException::class.java) { JsonReader("""{"a": tru}""").readObject() }
        // The top level must be an object; an array is refused.
        assertThrows(IllegalStateException::class.java) { JsonReader("""["a"]""").readObject() }
    }

    /**
     * The constructor always starts the native runtime, which is not here; decode needs only the
     * metadata and options, so the detector is made without its constructor.
     */
    private fun detector(meta: DocumentMeta, options: DocumentDetectorOptions): TinyDocumentDetector {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val detector = unsafe.allocateInstance(TinyDocumentDetector::class.java) as TinyDocumentDetector
        fun set(name: String, value: Any?) =
            TinyDocumentDetector::class.java.getDeclaredField(name).apply { isAccessible = true }.set(detector, value)
        set("meta", meta)
        set("maxResults", options.maxResults)
        set("scoreThreshold", options.scoreThreshold ?: meta.scoreThreshold ?: -Float.MAX_VALUE)
        return detector
    }

    private fun frame(locations: FloatArray, scores: FloatArray) =
        TinyFrame(64, 64, projectionMatrix(regionOfInterest(64, 64, 64, false), 64, 64), listOf(locations, scores))

    @Test
    fun decodesAnchorsSuppressesOverlapsAndMapsToPixels() {
        val meta = parse(metaBlob(json, anchors))
        // Two scores per box: box 0 has 0.9 and 0.1, box 1 has 0.1 and 0.8, box 2 has 0.05 and
        // 0.1.
        val scores = floatArrayOf(0.9f, 0.1f, 0.1f, 0.8f, 0.05f, 0.1f)
        val detections = detector(meta, DocumentDetectorOptions()).decode(frame(FloatArray(12), scores))

        // Box 1 (IoU about 0.78 with box 0) is suppressed and box 2 is under the threshold.
        assertEquals(1, detections.size)
        // Zero offsets keep anchor 0: 0.375 of 64 is 24 px and 0.25 of 64 is 16 px.
        assertEquals(TinyBoundingBox(24f, 24f, 16f, 16f), detections[0].boundingBox)
        assertEquals(listOf(TinyCategory(0.9f, 0, "document")), detections[0].categories)

        // An x offset of 2.5 over yScale 10 moves the center by a quarter of the anchor width
        // (0.0625, 4 px); exp(0) keeps the anchor's size.
        val shifted = FloatArray(12).also { it[0] = 2.5f }
        assertEquals(TinyBoundingBox(28f, 24f, 16f, 16f),
            detector(meta, DocumentDetectorOptions()).decode(frame(shifted, scores))[0].boundingBox)
    }

    @Test
    fun optionsThresholdAndCapWin() {
        val meta = parse(metaBlob(json, anchors))
        val scores = floatArrayOf(0.9f, 0.1f, 0.1f, 0.8f, 0.05f, 0.1f)
        // With threshold 0.05, box 2 passes with its better class, back at 0.1, and a cap of -1
        // still lets both boxes through.
        val all = detector(meta, DocumentDetectorOptions(0.05f, -1)).decode(frame(FloatArray(12), scores))
        assertEquals(listOf(0.9f, 0.1f), all.map { it.categories[0].score })
        assertEquals(listOf("document", "back"), all.map { it.categories[0].categoryName })

        assertEquals(1, detector(meta, DocumentDetectorOptions(0.05f, 1)).decode(frame(FloatArray(12), scores)).size)
        assertThrows(IllegalArgumentException::class.java) {
            // The constructor throws IllegalArgumentException for these arguments, which include a
            // cap of 0.
            TinyDocumentDetector(ByteArray(0), metaBlob(json, anchors), DocumentDetectorOptions(null, 0), true)
        }
    }
}
