/*
 * Compose effect result that runs the camera manager's cleanup when its DisposableEffect leaves
 * composition or restarts.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.runtime.DisposableEffectResult
import me.didit.sdk.features.document.camera.CameraManager

internal class CameraCleanupDisposable(private val cameraManager: CameraManager) : DisposableEffectResult {
    override fun dispose() = cameraManager.cleanup()
}
