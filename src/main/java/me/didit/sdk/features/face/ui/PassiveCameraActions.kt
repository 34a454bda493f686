/*
 * Implements PassiveCameraLifecycle.Actions by turning lifecycle requests into Compose state
 * changes and coordinator calls. Camera options come from CameraManager's context-based lookup,
 * and restarts bump a shared counter. The retry card and the timeout both first check whether the
 * current camera's error counts as unavailable. Only timeOut ends the step and reports a start
 * failure to the coordinator.
 */
package me.didit.sdk.features.face.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.detection.FaceDetectionManager
import me.didit.sdk.ui.components.NoCameraState

/**
 * Camera actions for the passive capture lifecycle. When the current camera reports an
 * unavailable error, the no-camera card is shown instead of retrying or failing the step.
 */
internal class PassiveCameraActions(
    private val context: Context,
    private val restartSignal: MutableIntState,
    private val noCamera: NoCameraState,
    private val currentCameraManager: State<CameraManager>,
    private val showCameraIssue: MutableState<Boolean>,
    private val coordinator: FaceCoordinator,
    private val videoRecorder: VideoSegmentRecorder,
    private val cameraManager: CameraManager,
    private val detectionManager: FaceDetectionManager,
) : PassiveCameraLifecycle.Actions {

    override suspend fun cameras() = CameraManager.availableCameraOptions(context)

    override fun restartCamera() {
        // Each call gives the counter a new value, so readers of restartSignal see a change even
        // when restarts repeat.
        restartSignal.intValue += 1
    }

    override fun showRetryCard(show: Boolean) {
        // Only a request to show can raise the no-camera card; show = false always goes to
        // showCameraIssue and leaves noCamera.isShown as it is.
        if (show && CameraManager.isUnavailableError(currentCameraManager.value.cameraError.value)) {
            noCamera.isShown = true
        } else {
            showCameraIssue.value = show
        }
    }

    override fun timeOut() {
        // The error is read from currentCameraManager's present value, which need not be the
        // cameraManager handed to endStep below.
        if (CameraManager.isUnavailableError(currentCameraManager.value.cameraError.value)) {
            noCamera.isShown = true
            // Returning here means an unavailable camera neither ends the step nor reports a start
            // failure.
            return
        }
        // The step is ended before the coordinator is told of the failure.
        endStep(videoRecorder, cameraManager, detectionManager)
        coordinator.handleCameraStartFailure()
    }
}
