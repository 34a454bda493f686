/*
 * Shows the camera-switch icon button and its dropdown of camera options. Tapping the icon sets
 * showCameraMenu to true, which expands the DropdownMenu, and a dismiss request sets it back to
 * false. The entries come from a CameraOptionList that shares the same holders, so picking an
 * option also closes the menu. The whole section is left out while a capture runs, when the
 * configuration turns the button off, or when there is at most one camera.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.didit.sdk.Configuration
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.face.detection.FaceDetectionManager
import me.didit.sdk.ui.theme.ThemeManager

internal class CameraSwitchSection(
    private val config: Configuration,
    private val isCapturing: MutableState<Boolean>,
    private val cameraOptions: MutableState<List<CameraOption>>,
    private val showCameraMenu: MutableState<Boolean>,
    private val cameraLifecycle: PassiveCameraLifecycle,
    private val cameraManager: CameraManager,
    private val detectionManager: FaceDetectionManager,
    private val videoRecorder: VideoSegmentRecorder,
    private val selectedCamera: MutableState<CameraOption?>,
    private val showManualButton: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // For example, with one camera option (size 1) nothing is drawn. With two options the
        // button appears, provided isCapturing is false and showLivenessCameraSwitchButton is
        // true.
        if (isCapturing.value || !config.showLivenessCameraSwitchButton || cameraOptions.value.size <= 1) return
        // Remembered without keys, so IconButton receives the same lambda on every recomposition.
        // The lambda only writes the captured holder.
        val showMenu = remember { { showCameraMenu.value = true } }
        val hideMenu = remember { { showCameraMenu.value = false } }
        IconButton(
            onClick = showMenu,
            modifier = Modifier.size(44.dp),
        ) {
            Icon(
                imageVector = Icons.Default.Cameraswitch,
                contentDescription = null,
                tint = ThemeManager.primary,
                modifier = Modifier.size(24.dp),
            )
        }
        DropdownMenu(
            expanded = showCameraMenu.value,
            onDismissRequest = hideMenu,
        ) {
            // The cached list keeps the state holders rather than their values, so clicks act on
            // the current camera options and selection.
            val optionList = remember {
                CameraOptionList(
                    cameraOptions = cameraOptions,
                    cameraLifecycle = cameraLifecycle,
                    cameraManager = cameraManager,
                    detectionManager = detectionManager,
                    videoRecorder = videoRecorder,
                    selectedCamera = selectedCamera,
                    showCameraMenu = showCameraMenu,
                    isCapturing = isCapturing,
                    showManualButton = showManualButton,
                )
            }
            optionList()
        }
    }
}
