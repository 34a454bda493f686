/*
 * On disposal, stops the passive camera lifecycle, queues recorder cleanup on the IO dispatcher's
 * executor, and releases the face detector.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.face.detection.FaceDetectionManager

internal class RecorderReleaseDisposable(
    private val lifecycle: PassiveCameraLifecycle,
    private val recorder: VideoSegmentRecorder,
    private val detectionManager: FaceDetectionManager,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.stop()
        // The recorder is released off the main thread.
        Dispatchers.IO.asExecutor().execute { recorder.cleanup() }
        // Detector release runs at once on the calling thread and does not wait for the queued
        // recorder cleanup.
        detectionManager.release()
    }
}
