package me.didit.sdk.features.face.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.detection.FaceDetectionManager

// Pieces of the passive capture screen that other code reaches by name; the screen's composable
// itself (PassiveFaceCaptureScreen) is not in the first commit.

/** The capture screen's dispose effect: the lifecycle stops, then the recorder and detection are released. */
@JvmName("p")
internal fun releaseCaptureOnDispose(
    lifecycle: PassiveCameraLifecycle,
    recorder: VideoSegmentRecorder,
    detectionManager: FaceDetectionManager,
    @Suppress("UNUSED_PARAMETER") scope: Any?, // the effect's DisposableEffectScope, unused
): DisposableEffectResult = RecorderReleaseDisposable(lifecycle, recorder, detectionManager)

/** Ends the capture's resources: recording stops and its segments go, then the camera and detection. */
internal fun endStep(
    videoRecorder: VideoSegmentRecorder,
    cameraManager: CameraManager,
    detectionManager: FaceDetectionManager,
) {
    videoRecorder.discardSegments(videoRecorder.stop())
    cameraManager.cleanup()
    detectionManager.cleanup()
}

/**
 * Takes one photo, from the detection loop ([countAutoAsRetry] true) or the manual shutter
 * (false). Only one capture runs at a time, and the camera watchdog stops while it does. How the
 * capture ended decides what follows: a decided photo leaves the screen to the flow; no photo
 * resumes the camera, or shows the camera issue card; a failure ends the step's resources and
 * tells the coordinator the camera failed.
 */
internal fun capture(
    cameraLifecycle: PassiveCameraLifecycle,
    @Suppress("UNUSED_PARAMETER") context: Context,
    cameraManager: CameraManager,
    detectionManager: FaceDetectionManager,
    scope: CoroutineScope,
    isCapturing: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") hasFaceFrame: State<Boolean>,
    runner: PassiveCaptureRunner,
    coordinator: FaceCoordinator,
    videoRecorder: VideoSegmentRecorder,
    showCameraIssue: MutableState<Boolean>,
    countAutoAsRetry: Boolean,
) {
    if (isCapturing.value) return
    isCapturing.value = true
    cameraLifecycle.stop()
    scope.launch {
        when (runner.run(countAutoAsRetry)) {
            CaptureEnd.DECIDED -> Unit
            CaptureEnd.NO_PHOTO_RESUME -> {
                isCapturing.value = false
                cameraLifecycle.start()
            }
            CaptureEnd.NO_PHOTO_CAMERA_ISSUE -> {
                isCapturing.value = false
                showCameraIssue.value = true
            }
            CaptureEnd.FAILED -> {
                endStep(videoRecorder, cameraManager, detectionManager)
                coordinator.handleCameraStartFailure()
            }
        }
    }
}
