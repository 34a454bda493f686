/*
 * Checks TinyEngineHost using a closeable detector with no native code. Without the native library
 * the host fails as unavailable. Submitted frames report failures by kind, a failing detector is
 * rebuilt from its factory, and cleanup leaves the host unready.
 */
package me.didit.sdk.autodetection.ml

import android.graphics.Bitmap
import java.io.Closeable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import me.didit.sdk.autodetection.tinydetect.TinyImage
import me.didit.sdk.core.ml.DetectorRuntimeUnavailableException
import me.didit.sdk.features.face.detection.FrameFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TinyEngineHostTest {

    /** A detector that needs no native code; it counts how often it is closed. */
    private class Detector(val id: Int) : Closeable {
        /**
         * The count and the latch let the test see how often close ran and whether it ran, even
         * when it runs on the worker thread.
         */
        var closed = 0
        val released = CountDownLatch(1)
        override fun close() {
            closed++
            released.countDown()
        }
    }

    @Test
    fun missingNativeLibraryIsReportedAsUnavailable() {
        val failure = assertThrows(DetectorRuntimeUnavailableException::class.java) {
            TinyEngineHost<Detector>("TinyDocumentDetector")
        }
        assertTrue(failure.message!!.startsWith("libdidit_tinydetect unavailable"))
    }

    @Test
    fun runsFramesOnTheWorkerAndRebuildsAfterAnError() {
        // The empty loadNative skips the native library, so the host can be built on the JVM.
        val host = TinyEngineHost<Detector>("test", loadNative = {})
        assertFalse(host.isReady)
        val built = mutableListOf<Detector>()
        // Each detector takes the list size at build time as its id, so the first is 0 and its
        // rebuild is 1.
        host.load { Detector(built.size).also { built += it } }
        assertTrue(host.isReady)

        val bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        val failed = CountDownLatch(1)
        var failure: FrameFailure? = null
        host.submit(bitmap, run = { _: Detector, _: TinyImage -> error("native error") }, onResult = { _, _ -> },
            onError = { kind, _ -> failure = kind; failed.countDown() })
        // Waiting on the latch, for up to 5 seconds, also makes failure, which is written on the
        // worker, visible here.
        assertTrue(failed.await(5, TimeUnit.SECONDS))
        assertEquals(FrameFailure.DETECT, failure)
        // The failed detector is closed and a new one built from the same factory.
        assertEquals(1, built[0].closed)

        val image = host.detectNow(bitmap) { detector, frame -> "${detector.id}:${frame.width}x${frame.height}:${frame.byteCount}" }
        // 1 is the rebuilt detector's id; 32 bytes is 4 by 2 pixels at 4 bytes each in ARGB_8888.
        assertEquals("1:4x2:32", image)

        host.cleanup()
        assertFalse(host.isReady)
        assertEquals(null, host.detectNow(bitmap) { detector, _ -> detector.id })
        // The worker frees the detector after any frame still queued.
        assertTrue(built[1].released.await(5, TimeUnit.SECONDS))
    }
}
