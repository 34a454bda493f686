package me.didit.sdk.features.face.detection

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Platform-specific face detector that runs detection and inference
 * in a single pipeline.
 */
interface FaceDetectorEngine {
    /**
     * Either result may be null on its own, and totalLatencyMs is passed in every case.
     */
    var onDetectionResult: ((
        result: FaceDetectionResult?,
        inference: FaceInferenceResult?,
        totalLatencyMs: Double
    ) -> Unit)?

    /** Called when a frame could not be processed. */
    var onFrameFailure: ((message: String?, errorCode: Int) -> Unit)?

    var onInferenceLatencyMs: ((latencyMs: Double) -> Unit)?

    fun initialize(
        modelFiles: List<File>,
        context: Context,
    )

    /**
     * Nothing is returned; the outcome arrives through onDetectionResult or onFrameFailure.
     */
    fun detectAsync(
        bitmap: Bitmap,
        timestampMs: Long,
        scaleX: Float,
        scaleY: Float,
        rotationDegrees: Int = 0,
    )

    /** Single still-image detection pass used for capture. */
    fun detectPhoto(bitmap: Bitmap): FaceDetectionResult?

    fun cleanup()
}
