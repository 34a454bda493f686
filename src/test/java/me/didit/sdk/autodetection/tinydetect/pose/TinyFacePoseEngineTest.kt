/*
 * Checks that TinyFacePoseEngine yields no pose when its native library cannot load. estimate
 * returns null before initialize, and still returns null after initialize has failed.
 */
package me.didit.sdk.autodetection.tinydetect.pose

import android.graphics.Bitmap
import android.graphics.RectF
import java.io.File
import me.didit.sdk.core.ml.DetectorModel
import me.didit.sdk.features.face.detection.FaceDetectionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TinyFacePoseEngineTest {

    @Test
    fun withoutTheNativeEngineThereIsNoPose() {
        val engine = TinyFacePoseEngine()
        assertEquals(DetectorModel.TINY_POSE, engine.model)
        val face = FaceDetectionResult(RectF(10f, 10f, 50f, 50f), 0.9f, emptyList())
        val frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // Before initialize there is no model, so any frame and face give null.
        assertNull(engine.estimate(frame, face))

        // libdidit_tinydetect cannot be loaded here, so the model never loads.
        val model = File.createTempFile("pose", ".bin").apply { writeBytes(ByteArray(64)) }
        // The load failure reaches the caller as a LinkageError, and the estimate below shows the
        // engine stays without a pose.
        assertThrows(LinkageError::class.java) { engine.initialize(listOf(model)) }
        assertNull(engine.estimate(frame, face))
        model.delete()
    }
}
