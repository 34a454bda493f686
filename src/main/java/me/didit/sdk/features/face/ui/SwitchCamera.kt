package me.didit.sdk.features.face.ui

import androidx.compose.runtime.MutableState
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.face.detection.FaceDetectionManager

/**
 * The camera menu's choice on the selfie capture screen. Selecting the current camera again does
 * nothing. The start watchdog, session, recorder and detector are torn down and any capture in
 * progress is dropped before selectedCamera changes; the screen then starts the chosen camera
 * (as the document capture screen's switchCamera does).
 */
internal fun switchCamera(
    option: CameraOption,
    selectedCamera: MutableState<CameraOption?>,
    cameraLifecycle: PassiveCameraLifecycle,
    detectionManager: FaceDetectionManager,
    cameraManager: CameraManager,
    videoRecorder: VideoSegmentRecorder,
    isCapturing: MutableState<Boolean>,
    showManualButton: MutableState<Boolean>,
) {
    if (selectedCamera.value?.id == option.id) return

    cameraLifecycle.stop()
    cameraManager.stopSession()
    videoRecorder.cleanup()
    detectionManager.cleanup()
    isCapturing.value = false
    showManualButton.value = false
    selectedCamera.value = option
}
