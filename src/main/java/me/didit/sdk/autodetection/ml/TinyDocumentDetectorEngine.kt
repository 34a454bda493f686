/*
 * Runs a document detector on camera bitmaps through a TinyEngineHost and reports the first
 * detection to callbacks. initialize must run first to load the model and its metadata.
 * detectAsync then skips frames while the host is not ready or still busy, records the rotation
 * and submits the bitmap. The host's onResult passes the latency and the detection to the two
 * callbacks, and cleanup releases the host.
 */
package me.didit.sdk.autodetection.ml

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import me.didit.sdk.core.ml.DocumentDetectionResult
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.autodetection.tinydetect.document.TinyDocumentDetector
import java.io.File
import unnamed.FileLoader

class TinyDocumentDetectorEngine {

    private val host = TinyEngineHost<TinyDocumentDetector>(tag = "TinyDocumentDetector")

    /**
     * Receives the detection, or null when none is found or it fills the frame, plus the frame
     * size passed to detectAsync.
     */
    var onDetectionResult: ((DocumentDetectionResult?, Float, Float) -> Unit)? = null
    var onInferenceLatencyMs: ((Float) -> Unit)? = null
    var currentRotation: Int = 0
        private set

    fun initialize(modelAssetFiles: List<File>, context: Context) {
        // The destructuring below reads the first file as the model and the second as its
        // metadata.
        require(modelAssetFiles.size == 2) {
            "expected the document model and its metadata, got ${modelAssetFiles.size} files"
        }

        val (modelFile, metadataFile) = modelAssetFiles
        host.load {
            TinyDocumentDetector(FileLoader.load(modelFile), FileLoader.load(metadataFile))
        }
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[TinyDocumentDetector] Initialized")
        }
    }

    fun detectAsync(
        bitmap: Bitmap,
        timestamp: Long,
        frameWidth: Float,
        frameHeight: Float,
        currentRotation: Int,
    ) {
        // Frames arriving during loading or while an inference is running are dropped rather than
        // queued.
        if (!host.isReady || host.isBusy) return


        this.currentRotation = currentRotation
        host.submit(
            bitmap = bitmap,
            run = { detector, image ->
                val detection = detector.detect(image).firstOrNull() ?: return@submit null
                val bbox = detection.boundingBox
                val result = DocumentDetectionResult(
                    originX = bbox.originX,
                    originY = bbox.originY,
                    width = bbox.width,
                    height = bbox.height,
                    confidence = detection.categories.firstOrNull()?.score ?: 0f,
                )
                // A box covering the whole frame is not treated as a document
                if (result.coversEntireFrame(frameWidth, frameHeight)) null else result
            },
            onResult = { result, latencyMs ->
                onInferenceLatencyMs?.invoke(latencyMs)
                onDetectionResult?.invoke(result, frameWidth, frameHeight)
            },
        )
    }

    fun cleanup() {
        host.cleanup()
        if (SdkLogger.isEnabled()) {
            Log.i("DiditSDK", "[TinyDocumentDetector] Cleaned up")
        }
    }
}
