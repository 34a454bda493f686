/*
 * Bundles the video recorder, detection manager and camera manager so that a single Compose effect
 * disposal cleans up all three together.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.runtime.DisposableEffectResult
import me.didit.sdk.core.ml.DocumentDetectionManager
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager

/** Disposable that cleans up video recorder, detection manager, and camera. */
class ResourceDisposable(
    private val videoRecorder: VideoSegmentRecorder,
    private val detectionManager: DocumentDetectionManager,
    private val cameraManager: CameraManager
) : DisposableEffectResult {
    /**
     * The recorder is cleaned up first, then detection, then the camera.
     */
    override fun dispose() {
        videoRecorder.cleanup()
        detectionManager.cleanup()
        cameraManager.cleanup()
    }
}
