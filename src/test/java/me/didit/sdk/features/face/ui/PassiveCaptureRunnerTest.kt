/*
 * Runs the passive capture runner against a real `CameraManager` whose frames come from a PNG
 * named in a system property, with a detector and outputs that record each call as a string.
 * `setUp` writes the frame, starts a face-stream session on a lifecycle that is already resumed,
 * and waits for the first face frame. `tearDown` releases the camera and clears the property. The
 * runner executes on a background dispatcher while the test thread pumps the main looper. The same
 * camera also backs tests of face-crop geometry, the SDK outputs' retake errors and quality
 * reading, camera switching and stall watching.
 */
package me.didit.sdk.features.face.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.compose.runtime.mutableStateOf
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.test.TestScope
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.face.FaceUploadManager
import me.didit.sdk.features.face.models.FaceUploadState
import me.didit.sdk.features.face.capture.CaptureCodec
import me.didit.sdk.features.face.capture.CaptureDiagnostics
import me.didit.sdk.features.face.capture.FaceCrop
import me.didit.sdk.features.face.detection.CapturePhotoDetector
import me.didit.sdk.features.face.detection.FaceDetectionManager
import me.didit.sdk.features.face.detection.FaceDetectionResult
import me.didit.sdk.features.face.detection.FacePoseReading
import me.didit.sdk.features.face.flow.CaptureCheck
import me.didit.sdk.features.face.flow.CapturePath
import me.didit.sdk.features.face.flow.CaptureRetakes
import me.didit.sdk.features.face.flow.CapturedFace
import me.didit.sdk.features.face.flow.FaceCropResult
import me.didit.sdk.features.face.flow.QualityReading
import me.didit.sdk.features.face.flow.RetakeReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The capture phase over the face camera (the CameraX stand-in reading an image file). */
@RunWith(RobolectricTestRunner::class)
class PassiveCaptureRunnerTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Set in `setUp` for every test and released in `tearDown`.
     */
    private lateinit var camera: CameraManager
    /**
     * Shared by the inner `Outputs`, so every test reads calls in the order the runner made them.
     */
    private val calls = mutableListOf<String>()

    private class Owner : LifecycleOwner {
        // The registry starts RESUMED, so binding the camera to this owner can start the session
        // without further lifecycle events.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Each override appends a short string. `score` always returns an empty, unflagged reading, so
     * quality never forces a retake here.
     */
    private inner class Outputs : CaptureOutputs {
        override fun log(tag: String, msg: String, details: Map<String, Any>) { calls += "log $tag $details" }
        override fun logNoVideo() { calls += "noVideo" }
        override suspend fun prepareUpload() { calls += "prepare" }
        override suspend fun upload(cap: CapturedFace<CaptureDiagnostics>, recording: CaptureRetakes, onDevice: CaptureCodec<Bitmap>?) {
            // The first flag records whether the capture was automatic, the second whether any
            // JPEG bytes were taken.
            calls += "upload ${cap.isAuto} ${cap.jpeg.isNotEmpty()}"
        }
        override fun retake(reason: RetakeReason) { calls += "retake $reason" }
        override fun sendNoFace(b: ByteArray, videos: List<File>, audioAnalysisPassed: Boolean, diag: CaptureDiagnostics, recording: CaptureRetakes, codec: CaptureCodec<Bitmap>?) {
            calls += "noFace"
        }
        override fun score(jpegBytes: ByteArray) = QualityReading(emptyMap(), false)
        override fun sendSubmit(b: ByteArray, videos: List<File>, audioAnalysisPassed: Boolean, diag: CaptureDiagnostics, working: FaceCropResult?, base64Jpeg: CaptureCheck?, qualityResult: CaptureCheck?, retake: CaptureRetakes, onDevice: CaptureCodec<Bitmap>?) {
            calls += "submit $working"
        }
    }

    /**
     * The capture path is fixed per test. Face detection and pose both return null, so an AUTO run
     * never finds a face on the still, and no JPEG codec is offered.
     */
    private class Detector(private val path: CapturePath) : CapturePhotoDetector {
        override fun getCapturePath() = path
        override fun getChromeJpegCodec(): CaptureCodec<Bitmap>? = null
        override suspend fun readPose(bitmap: Bitmap, faceDetectionResult: FaceDetectionResult): FacePoseReading? = null
        override suspend fun detectOnPhoto(p0: Bitmap): FaceDetectionResult? = null
        override fun cleanup() {}
        override fun showRecognised() {}
    }

    @Before
    fun setUp() {
        // A single 64x48 light-gray PNG serves as the frame source. It is written before the
        // property is set and before the camera is built.
        val frame = File.createTempFile("selfie", ".png")
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
            .compress(Bitmap.CompressFormat.PNG, 100, frame.outputStream())
        System.setProperty("didit.camera.frames", frame.path)
        camera = CameraManager(context, CameraSelector.DEFAULT_FRONT_CAMERA, faceStream = true)
        camera.setupAndStartSession(Owner(), PreviewView(context))
        // Frame processing must be on with some handler set for frames to flow; the handler
        // ignores them.
        camera.isFrameProcessingEnabled = true
        camera.frameHandler = { _, _, _, _, _ -> }
        // Waiting here means every test starts with the camera already delivering face frames.
        idleUntil { camera.hasFaceFrame.value }
    }

    @After
    fun tearDown() {
        // The camera is cleaned up before the property is cleared, while the frame file is still
        // the configured source.
        camera.cleanup()
        System.clearProperty("didit.camera.frames")
    }

    /**
     * Polls for up to five seconds of wall time, idling the main looper and sleeping 10 ms between
     * checks. The final assert fails the test if the condition never held.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun run(path: CapturePath): CaptureEnd {
        // Each run gets a fresh `CaptureRetakes` and a clock returning 0, and the `auto` argument
        // is true only for the AUTO path.
        val runner = PassiveCaptureRunner(
            PassiveCaptureRunnerKt.asCaptureCamera(camera),
            PassiveCaptureRunnerKt.asCaptureRecording(VideoSegmentRecorder()),
            Detector(path), Outputs(), CaptureRetakes(), { null }, { 0L },
        )
        // Running on `Dispatchers.Default` lets `run` suspend while this thread keeps idling the
        // main looper. `getCompleted` is only reached once `isCompleted` holds.
        val result = CoroutineScope(Dispatchers.Default).async { runner.run(path == CapturePath.AUTO) }
        idleUntil { result.isCompleted }
        return result.getCompleted()
    }

    @Test
    fun manualCaptureTakesTheCameraStillAndUploadsIt() {
        assertEquals(CaptureEnd.DECIDED, run(CapturePath.MANUAL))
        // No recording ran, so the capture is logged as having no video; MANUAL stills carry no crop.
        assertEquals(listOf("prepare", "noVideo", "submit null", "upload false true"), calls)
        // The session is stopped once the still is taken.
        assertTrue(!camera.isInitialized.value)
    }

    @Test
    fun autoCaptureWithNoFaceOnThePhotoAsksForARetake() {
        assertEquals(CaptureEnd.DECIDED, run(CapturePath.AUTO))
        // With no face on the photo the runner sends the no-face report and asks for a NO_FACE
        // retake. Nothing is submitted or uploaded.
        assertEquals(listOf("prepare", "noFace", "retake NO_FACE"), calls)
    }

    @Test
    fun theFaceCropGrowsTheBoxByHalfOnEachSideInsideTheImage() {
        // The 20x20 box grows by 10 on each side to 10..50 by 0..40. None of its edges needs
        // clamping inside the 64x48 image.
        val crop = FaceCrop.rect(RectF(20f, 10f, 40f, 30f), 64, 48)!!
        assertEquals(listOf(10, 0, 50, 40), listOf(crop.left, crop.top, crop.right, crop.bottom))
        // Cropping the 64x48 bitmap to that rectangle gives a bitmap 40 wide.
        assertEquals(40, FaceCrop.crop(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), crop).width)
        // A box wholly outside the image gives no crop.
        assertNull(FaceCrop.rect(RectF(100f, 100f, 120f, 120f), 64, 48))
    }

    @Test
    fun sdkOutputsTurnARetakeIntoARetryableErrorAndReadAnUnscoredCaptureAsPassing() {
        val uploads = FaceUploadManager(context)
        val outputs = SdkCaptureOutputs(context, uploads)
        // A NO_FACE retake is expected to leave the upload manager in a retryable error with this
        // title and message.
        outputs.retake(RetakeReason.NO_FACE)
        val state = uploads.uploadState.value as FaceUploadState.Error
        assertEquals("No face found", state.title)
        assertEquals("Keep your whole face inside the oval.", state.message)
        assertTrue(state.canRetry)
        // The on-device E3 model scores the capture; a score above its line is not flagged.
        val reading = outputs.score(byteArrayOf(1, 2, 3))
        assertEquals("e3", reading.details["model"])
        assertEquals(false, reading.flagged)
    }

    @Test
    fun switchingCamerasStopsTheSessionAndDropsTheCaptureOnceAtTheNewCamera() {
        val front = CameraOption("1", "Front camera 1", CameraSelector.DEFAULT_FRONT_CAMERA, isFront = true)
        val back = CameraOption("0", "Back camera 1", CameraSelector.DEFAULT_BACK_CAMERA, isFront = false)
        // These three states are what `switchCamera` is expected to update.
        val selected = mutableStateOf<CameraOption?>(front)
        val capturing = mutableStateOf(true)
        val manual = mutableStateOf(true)
        // The unconfined scope runs launched work at once, and every action is a no-op, so only
        // the state changes are observed.
        val lifecycle = PassiveCameraLifecycle(CoroutineScope(Dispatchers.Unconfined), object : PassiveCameraLifecycle.Actions {
            override suspend fun cameras(): List<CameraOption> = emptyList()
            override fun restartCamera() {}
            override fun showRetryCard(show: Boolean) {}
            override fun timeOut() {}
        })
        // Each switch gets a new detection manager and recorder but the same camera and states.
        fun switchTo(option: CameraOption) = switchCamera(option, selected, lifecycle, FaceDetectionManager(), camera,
            VideoSegmentRecorder(), capturing, manual)

        // Moving to the back camera selects it, clears capturing and manual mode, and stops the
        // running session.
        switchTo(back)
        assertEquals(back, selected.value)
        assertEquals(false, capturing.value)
        assertEquals(false, manual.value)
        assertTrue(!camera.isInitialized.value)
        // Picking the camera in use again changes nothing.
        manual.value = true
        switchTo(back)
        // Manual mode stays true because the switch to the already-selected camera is ignored.
        assertEquals(true, manual.value)
    }

    @Test
    fun aCameraWhoseFirstFrameCameLateIsStillWatchedForStalls() {
        // Virtual time from the test scheduler drives both the lifecycle's coroutines and its
        // clock, so the timeouts pass without real waiting.
        val scope = TestScope()
        val cards = mutableListOf<Boolean>()
        val lifecycle = PassiveCameraLifecycle(scope, object : PassiveCameraLifecycle.Actions {
            override suspend fun cameras(): List<CameraOption> = emptyList()
            override fun restartCamera() {}
            override fun showRetryCard(show: Boolean) { cards += show }
            override fun timeOut() {}
        }) { scope.testScheduler.currentTime }
        // The card shows once playback misses its start timeout, hides when the late first frame
        // arrives, and shows again when no further frame comes within the stall timeout. That
        // gives true, false, true.
        lifecycle.start()
        scope.testScheduler.advanceTimeBy(PassiveCameraLifecycleKt.PLAYBACK_START_TIMEOUT_MS + 1)
        lifecycle.onFrame()
        scope.testScheduler.advanceTimeBy(PassiveCameraLifecycleKt.CAMERA_STALL_TIMEOUT_MS + 1_500)
        lifecycle.stop()
        assertEquals(listOf(true, false, true), cards)
    }
}
