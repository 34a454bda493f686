/*
 * Runs CameraManager against camera frames read from a PNG file named by a system property, on a
 * lifecycle owner held in RESUMED. Setup writes a 64 × 48 frame, starts a session and waits on the
 * main looper until the manager reports that it is initialized and has a zoom state. The tests
 * then cover frame delivery and stills, zoom levels through CameraZoomController, the naming and
 * choice of camera options, and the face-stream mode. Every wait goes through idleUntil, because
 * callbacks arrive on the main looper, which Robolectric only runs when it is idled.
 */
package me.didit.sdk.features.document.camera

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.didit.sdk.features.face.camera.FaceStill
import me.didit.sdk.features.face.camera.StillOutcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The document camera over the CameraX stand-in, whose frames come from an image file. */
@RunWith(RobolectricTestRunner::class)
class CameraManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * A lifecycle owner whose state the test sets by hand, so CameraX binding sees an active
     * lifecycle without an Activity.
     */
    private lateinit var owner: Owner
    private lateinit var manager: CameraManager

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun setUp() {
        val frame = File.createTempFile("frame", ".png")
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, frame.outputStream())
        // The manager reads its frames from the file this property names, so the property must be
        // set before the session starts.
        System.setProperty("didit.camera.frames", frame.path)
        owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        manager = CameraManager(context)
        manager.setupAndStartSession(owner, PreviewView(context))
        // Both flags are needed: the camera may report initialized before it publishes a zoom
        // state, and the zoom test reads that state straight away.
        idleUntil { manager.isInitialized.value && manager.zoomState.value != null }
    }

    @After
    fun tearDown() {
        manager.cleanup()
        // Clears the properties so they do not carry over into later tests in the same JVM.
        System.clearProperty("didit.camera.frames")
        System.clearProperty("didit.camera.zoom")
    }

    /**
     * Polls for up to 3000 ms, idling the main looper and sleeping 10 ms each round; the final
     * assertTrue turns a timeout into a test failure instead of letting the test go on with stale
     * values.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun scanHandsOnFramesAndTakesAStill() {
        var frameSize: Pair<Float, Float>? = null
        // Only unrotated frames are recorded, so the asserted size is the raw 64 × 48 of the file.
        manager.frameHandler = { _, _, w, h, rotation -> if (rotation == 0) frameSize = w to h }
        manager.isFrameProcessingEnabled = true
        idleUntil { frameSize != null }
        assertEquals(64f to 48f, frameSize)
        assertTrue(manager.hasFlashUnit.value)

        var still: Pair<Bitmap?, Rect?>? = null
        // The callback gets the bitmap and a crop rectangle; here the crop is the whole 64 × 48
        // frame.
        manager.capturePhoto { bitmap, crop -> still = bitmap to crop }
        idleUntil { still != null }
        assertEquals(64, still!!.first!!.width)
        assertEquals(Rect(0, 0, 64, 48), still!!.second)

        // Stopping resets both flags that setup waited on, so a later setup waits afresh.
        manager.stopSession()
        assertFalse(manager.isInitialized.value)
        assertNull(manager.zoomState.value)
    }

    @Test
    fun zoomOffersTheLevelsInsideTheCameraRange() {
        val controller = CameraZoomController(context, manager, CoroutineScope(Dispatchers.Unconfined))
        // The controller reads the camera's zoom range, and its offered levels are derived from
        // that range.
        controller.syncFromCamera()
        // The stand-in's range is 1x-4x: 0.5x falls outside.
        assertEquals(listOf(1.0, 2.0), controller.zoomLevels)
        assertEquals(1.0, controller.activeZoomLevel)

        controller.setZoomLevel(2.0)
        // setZoomLevel applies asynchronously, hence the wait before reading the manager's zoom
        // ratio.
        idleUntil { controller.activeZoomLevel == 2.0 }
        assertEquals(2f, manager.zoomState.value!!.zoomRatio)

        // A ratio the camera refuses still finishes the request and leaves the zoom as it was.
        var done = false
        // The completion callback runs even when the ratio is out of range, and the ratio stays at
        // 2×.
        manager.setZoomRatio(10f) { done = true }
        idleUntil { done }
        assertEquals(2f, manager.zoomState.value!!.zoomRatio)
    }

    @Test
    fun cameraOptionsAreNumberedPerFacingAndPicked() {
        // The provider answers on the main thread, so the test idles it while the call waits.
        var found: List<CameraOption>? = null
        CoroutineScope(Dispatchers.Unconfined).launch { found = CameraManager.availableCameraOptions(context) }
        idleUntil { found != null }
        val options = found!!
        // Labels are numbered separately for each facing, so the first back camera and the first
        // front camera are both "1".
        assertEquals(listOf("Back camera 1", "Front camera 1"), options.map { it.label })
        assertEquals("1", CameraManager.selectPreferredCameraOption(options, preferFront = true)?.id)
        // With no front camera in the list, preferring front falls back to the back camera "0"; an
        // empty list gives null.
        assertEquals("0", CameraManager.selectPreferredCameraOption(options.take(1), preferFront = true)?.id)
        assertNull(CameraManager.selectPreferredCameraOption(emptyList(), preferFront = false))

        val labels = CameraManager.buildCameraOptionLabels(
            listOf(CameraOptionDescriptor("a", false), CameraOptionDescriptor("b", true), CameraOptionDescriptor("c", false)),
        )
        // The boolean marks a front camera; the third descriptor becomes "Back camera 2" because
        // numbering continues per facing across the list.
        assertEquals(listOf("Back camera 1", "Front camera 1", "Back camera 2"), labels.map { it.label })

        // An unavailable camera still allows binding when the first flag is set and an option
        // exists; a null option, or a false first flag, blocks it.
        assertTrue(CameraManager.canBindCameraPreview(true, options.first(), isAvailable = false))
        assertFalse(CameraManager.canBindCameraPreview(true, null, isAvailable = false))
        assertFalse(CameraManager.canBindCameraPreview(false, options.first(), isAvailable = true))
        assertTrue(CameraManager.isUnavailableError(CameraState.ERROR_CAMERA_IN_USE))
        assertTrue(CameraManager.isUnavailableError(CameraState.ERROR_CAMERA_DISABLED))
        // A disabled camera counts as unavailable but not as busy, and a null error code is
        // neither.
        assertFalse(CameraManager.isBusyError(CameraState.ERROR_CAMERA_DISABLED))
        assertFalse(CameraManager.isUnavailableError(null))
        assertNotNull(options.first().selector)
    }

    @Test
    fun faceModeHandsOnStreamFramesAndTakesAFaceStill() {
        // The setup session is cleaned up first; then manager is pointed at the new face manager
        // so tearDown cleans up that one instead.
        manager.cleanup()
        val face = CameraManager(context, CameraSelector.DEFAULT_FRONT_CAMERA, faceStream = true)
        manager = face
        face.setupAndStartSession(owner, PreviewView(context))
        idleUntil { face.isInitialized.value }
        // Before the first frame the session knows the camera but not the frame.
        assertEquals(null, face.trackFacts()!!.width)

        var frameSize: Pair<Float, Float>? = null
        face.frameHandler = { _, _, w, h, _ -> frameSize = w to h }
        face.isFrameProcessingEnabled = true
        // Waits for the face-frame flag as well as the handler, because trackFacts reads the frame
        // size only after a frame is registered.
        idleUntil { frameSize != null && face.hasFaceFrame.value }
        // A 64x48 frame is below the stream's target size, so it passes at its own size.
        assertEquals(64f to 48f, frameSize)
        assertEquals(64, face.trackFacts()!!.width)

        var still: FaceStill? = null
        // A primary still is requested, which is the kind asserted below to carry a canvas still.
        face.captureFaceStill(isPrimary = true) { still = it }
        idleUntil { still != null }
        assertEquals(StillOutcome.TAKEN, still!!.outcome)
        assertEquals(64, still!!.bitmap!!.width)
        assertTrue(still!!.jpeg!!.isNotEmpty())
        assertNotNull(still!!.takePhotoResolvedAtMs)
        // The primary still carries a canvas still; an unlaid preview view (0x0) keeps the whole
        // frame.
        assertEquals(64 to 48, still!!.canvas!!.let { it.width to it.height })
        // The canvas still here is built from the frame, not decoded from the JPEG.
        assertFalse(face.canvasStill()!!.isDecodedJpeg)
    }
}
