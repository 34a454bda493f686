package me.didit.sdk.features.face.ui

import androidx.compose.runtime.DisposableEffectResult
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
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
