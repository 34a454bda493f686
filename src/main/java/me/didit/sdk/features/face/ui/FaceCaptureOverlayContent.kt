/*
 * Fills the FaceFrameOverlay for the face capture screen from the current instruction and the
 * shared screen state. The instruction supplies the message resource and the framing state. The
 * shutter, zoom slider and label depend on showManualButton, isCapturing, isFirstFrameReceived and
 * isManualOnly, which are read on each recomposition. The top-right slot builds a
 * CameraSwitchSection from the same camera, detection and recorder objects. The manual capture
 * callback calls capture with those objects plus the runner and coordinator, passing
 * countAutoAsRetry as false. Zoom changes go straight to the zoom controller through a
 * ZoomLevelSetter.
 */
package me.didit.sdk.features.face.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import me.didit.sdk.Configuration
import me.didit.sdk.R
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.document.camera.CameraZoomController
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.components.FaceFrameOverlay
import me.didit.sdk.features.face.detection.FaceDetectionManager
import me.didit.sdk.features.face.models.FaceInstruction

internal class FaceCaptureOverlayContent(
    private val captureInstruction: FaceInstruction,
    private val shouldBlurPreview: Boolean,
    private val zoomController: CameraZoomController,
    private val hasFaceFrame: State<Boolean>,
    private val cameraLifecycle: PassiveCameraLifecycle,
    private val context: Context,
    private val cameraManager: CameraManager,
    private val detectionManager: FaceDetectionManager,
    private val scope: CoroutineScope,
    private val runner: PassiveCaptureRunner,
    private val coordinator: FaceCoordinator,
    private val videoRecorder: VideoSegmentRecorder,
    private val showManualButton: MutableState<Boolean>,
    private val isCapturing: MutableState<Boolean>,
    private val isFirstFrameReceived: State<Boolean>,
    private val config: Configuration,
    private val cameraOptions: MutableState<List<CameraOption>>,
    private val showCameraMenu: MutableState<Boolean>,
    private val selectedCamera: MutableState<CameraOption?>,
    private val isManualOnly: MutableState<Boolean>,
    private val showCameraIssue: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // The top-right slot builds a new CameraSwitchSection on each recomposition and invokes it
        // at once. Any state it needs lives in the holders passed to it.
        FaceFrameOverlay(
            captureMessage = stringResource(captureInstruction.stringRes),
            instructionState = captureInstruction.framingState,
            isScanSuccess = false,
            showShutter = showManualButton.value && !isCapturing.value,
            blurBackground = shouldBlurPreview,
            zoomLevels = zoomController.zoomLevels,
            activeZoomLevel = zoomController.activeZoomLevel,
            showZoomSlider = isFirstFrameReceived.value && !isCapturing.value,
            onZoomChange = remember(zoomController) { ZoomLevelSetter(zoomController) },
            topRightSection = {
                CameraSwitchSection(
                    config = config,
                    isCapturing = isCapturing,
                    cameraOptions = cameraOptions,
                    showCameraMenu = showCameraMenu,
                    cameraLifecycle = cameraLifecycle,
                    cameraManager = cameraManager,
                    detectionManager = detectionManager,
                    videoRecorder = videoRecorder,
                    selectedCamera = selectedCamera,
                    showManualButton = showManualButton,
                )()
            },
            manualCaptureLabel = if (isManualOnly.value) {
                // In manual-only mode the overlay gets no label instead of the take-it-yourself
                // text.
                null
            } else {
                stringResource(R.string.face_take_it_yourself)
            },
            onManualCapture = remember(
                hasFaceFrame,
                cameraLifecycle,
                context,
                cameraManager,
                detectionManager,
                scope,
                runner,
                coordinator,
                videoRecorder,
            ) {
                {
                    // isCapturing and showCameraIssue are not remember keys. They are constructor
                    // vals, so the cached lambda still reaches the live holders.
                    capture(
                        cameraLifecycle = cameraLifecycle,
                        context = context,
                        cameraManager = cameraManager,
                        detectionManager = detectionManager,
                        scope = scope,
                        isCapturing = isCapturing,
                        hasFaceFrame = hasFaceFrame,
                        runner = runner,
                        coordinator = coordinator,
                        videoRecorder = videoRecorder,
                        showCameraIssue = showCameraIssue,
                        countAutoAsRetry = false,
                    )
                }
            },
        )
    }
}
