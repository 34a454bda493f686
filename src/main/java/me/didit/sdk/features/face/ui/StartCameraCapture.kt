/*
 * Thin entry point that starts passive camera capture by calling capture with all eleven of its
 * parameters unchanged, plus a literal true as the last argument.
 */
package me.didit.sdk.features.face.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.detection.FaceDetectionManager

internal fun startCameraCapture(
    lifecycle: PassiveCameraLifecycle,
    context: Context,
    cameraManager: CameraManager,
    detectionManager: FaceDetectionManager,
    scope: CoroutineScope,
    isCapturing: MutableState<Boolean>,
    hasFaceFrame: State<Boolean>,
    runner: PassiveCaptureRunner,
    coordinator: FaceCoordinator,
    videoRecorder: VideoSegmentRecorder,
    showCameraIssue: MutableState<Boolean>,
) {
    // Argument order must match capture's parameter list exactly. isCapturing and showCameraIssue
    // are both MutableState<Boolean>, so swapping them would still compile.
    capture(
        lifecycle,
        context,
        cameraManager,
        detectionManager,
        scope,
        isCapturing,
        hasFaceFrame,
        runner,
        coordinator,
        videoRecorder,
        showCameraIssue,
        true,
    )
}
