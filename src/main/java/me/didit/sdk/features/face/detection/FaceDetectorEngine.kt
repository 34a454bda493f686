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
     * Either result may be null on its own; the callback gets the view width and height the frame
     * was submitted with.
     */
    fun getOnDetectionResult(): ((result: FaceDetectionResult?, viewWidth: Float, viewHeight: Float) -> Unit)?
    fun setOnDetectionResult(callback: ((result: FaceDetectionResult?, viewWidth: Float, viewHeight: Float) -> Unit)?)

    /** Called when a frame could not be processed. */
    fun getOnFrameFailure(): ((failure: FrameFailure, cause: Exception) -> Unit)?
    fun setOnFrameFailure(callback: ((failure: FrameFailure, cause: Exception) -> Unit)?)

    fun getOnInferenceLatencyMs(): ((latencyMs: Float) -> Unit)?
    fun setOnInferenceLatencyMs(callback: ((latencyMs: Float) -> Unit)?)

    fun initialize(
        modelFiles: List<File>,
        context: Context,
    )

    /**
     * Nothing is returned; the outcome arrives through onDetectionResult or onFrameFailure.
     */
    fun detectAsync(
        image: Bitmap,
        timestampMs: Long,
        width: Int,
        height: Int,
        frameOrientation: Int = 0,
    )

    /** Single still-image detection pass used for capture. */
    fun detectPhoto(bitmap: Bitmap): FaceDetectionResult?

    fun cleanup()
}
