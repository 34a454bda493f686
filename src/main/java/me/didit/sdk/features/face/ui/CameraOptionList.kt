/*
 * Renders the entries of the camera-switch dropdown, with one DropdownMenuItem for each option in
 * cameraOptions. Each item is labelled by a CameraOptionLabel, and its click closes the menu and
 * then calls switchCamera with the shared camera, detection, recording and UI state. The state is
 * passed as MutableState holders rather than values, so the labels and click handlers read and
 * write the current values whenever they run.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.face.detection.FaceDetectionManager

internal class CameraOptionList(
    private val cameraOptions: MutableState<List<CameraOption>>,
    private val cameraLifecycle: PassiveCameraLifecycle,
    private val cameraManager: CameraManager,
    private val detectionManager: FaceDetectionManager,
    private val videoRecorder: VideoSegmentRecorder,
    private val selectedCamera: MutableState<CameraOption?>,
    private val showCameraMenu: MutableState<Boolean>,
    private val isCapturing: MutableState<Boolean>,
    private val showManualButton: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Reading cameraOptions.value here makes the list recompose whenever the option list is
        // replaced.
        for (option in cameraOptions.value) {
            // Keyed on the selectedCamera holder rather than its value, so the label object
            // survives selection changes and reads the new selection itself.
            val label = remember(option, selectedCamera) {
                CameraOptionLabel(option, selectedCamera)
            }
            // The state holders captured here are not keys. They are constructor vals, so they
            // stay the same objects for the life of this instance.
            val onClick = remember(option, cameraLifecycle, cameraManager, detectionManager, videoRecorder) {
                {
                    // The menu is closed before switchCamera runs, so the dropdown is dismissed as
                    // part of the same click.
                    showCameraMenu.value = false
                    switchCamera(
                        option = option,
                        selectedCamera = selectedCamera,
                        cameraLifecycle = cameraLifecycle,
                        detectionManager = detectionManager,
                        cameraManager = cameraManager,
                        videoRecorder = videoRecorder,
                        isCapturing = isCapturing,
                        showManualButton = showManualButton,
                    )
                }
            }
            DropdownMenuItem(
                text = { label() },
                onClick = onClick,
            )
        }
    }
}
