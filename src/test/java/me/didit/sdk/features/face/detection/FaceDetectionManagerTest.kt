/*
 * Drives the face detection manager's frame-failure handling through a scripted engine that only
 * stores the callbacks the manager installs. The test can then fire failures and results by hand.
 * Reports reach the test through the string callback given to the manager. The manual clock never
 * posts a frame, so nothing runs between the test's own calls. `attach` must come before the
 * callbacks are read back, since the `!!` reads rely on the manager having set them.
 */
package me.didit.sdk.features.face.detection

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaceDetectionManagerTest {
    /**
     * Every detection method is a no-op and `detectPhoto` returns null. The three callback
     * accessors are plain fields, so whatever the manager sets can be invoked directly.
     */
    private class ScriptedEngine : FaceDetectorEngine {
        private var result: ((FaceDetectionResult?, Float, Float) -> Unit)? = null
        private var failure: ((FrameFailure, Exception) -> Unit)? = null
        private var latency: ((Float) -> Unit)? = null
        override fun getOnDetectionResult() = result
        override fun setOnDetectionResult(callback: ((FaceDetectionResult?, Float, Float) -> Unit)?) { result = callback }
        override fun getOnFrameFailure() = failure
        override fun setOnFrameFailure(callback: ((FrameFailure, Exception) -> Unit)?) { failure = callback }
        override fun getOnInferenceLatencyMs() = latency
        override fun setOnInferenceLatencyMs(callback: ((Float) -> Unit)?) { latency = callback }
        override fun initialize(modelFiles: List<File>, context: Context) {}
        override fun detectAsync(image: Bitmap, timestampMs: Long, width: Int, height: Int, frameOrientation: Int) {}
        override fun detectPhoto(bitmap: Bitmap): FaceDetectionResult? = null
        override fun cleanup() {}
    }

    /**
     * `postFrame` drops the action it is given, so no frame is ever scheduled by the clock.
     */
    private class ManualClock : FrameClock {
        override fun postFrame(onFrame: unnamed.ActionsHolder) {}
        override fun stop() {}
    }

    @Test
    fun aFailureStreakIsReportedOnceThenAbandonedAfterTen() {
        val reports = mutableListOf<String>()
        val manager = FaceDetectionManager({ reports += it }, ManualClock())
        val engine = ScriptedEngine()
        manager.attach(engine)
        assertTrue(manager.isAutoDetectionEnabled.value)
        // Twelve DETECT failures in a row must produce exactly two reports. One is the first
        // failure's exception text, the other the abandonment message at the tenth. Failures two
        // to nine and eleven to twelve add nothing.
        repeat(12) { engine.getOnFrameFailure()!!(FrameFailure.DETECT, IllegalStateException("bad frame")) }
        assertEquals(2, reports.size)
        assertEquals("java.lang.IllegalStateException: bad frame", reports[0])
        assertEquals("detection abandoned after 10 consecutive detect_error frames; falling back to manual capture", reports[1])
        // A delivered result ends the streak, so the next failure is reported again.
        engine.getOnDetectionResult()!!(null, 480f, 640f)
        // A FRAME_READ failure after the reset is reported, so the streak reset applies across
        // failure kinds.
        engine.getOnFrameFailure()!!(FrameFailure.FRAME_READ, RuntimeException("stalled"))
        assertEquals(3, reports.size)
    }
}
