/*
 * Checks that DocumentDetectionManager, when the native detector library cannot load, reports a
 * retryable error with a reason, ignores frames and keeps that error through reset, while the
 * manual shutter still captures.
 */
package me.didit.sdk.core.ml

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentDetectionManagerTest {

    @Test
    fun withoutTheNativeDetectorCaptureFallsBackToManual() {
        val manager = DocumentDetectionManager()
        // initialize suspends, so runBlocking waits for it to finish before the state is read.
        runBlocking { manager.initialize(ApplicationProvider.getApplicationContext()) }

        // libdidit_tinydetect cannot be loaded here, as on a device without it.
        assertFalse(manager.isAutoDetectionEnabled)
        assertEquals(DetectionState.Error(canRetry = true), manager.state.value)
        // The reason is checked only by its prefix, so any detail after it may vary.
        assertTrue(manager.getAutoDetectionFailureReason()!!.startsWith("libdidit_tinydetect unavailable"))

        // Frames are ignored, and a reset keeps reporting the error.
        manager.processFrame(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), 0L, 640f, 480f)
        manager.reset()
        assertEquals(DetectionState.Error(canRetry = true), manager.state.value)
        assertEquals(InstructionMessage.PLACE_DOCUMENT, manager.currentInstruction.value)

        // The manual shutter still captures.
        manager.handleManualCapture()
        // A manual capture moves the state out of Error to Captured and stops scanning.
        assertEquals(DetectionState.Captured, manager.state.value)
        assertEquals(InstructionMessage.CAPTURED, manager.currentInstruction.value)
        assertFalse(manager.isScanning.value)
    }
}
