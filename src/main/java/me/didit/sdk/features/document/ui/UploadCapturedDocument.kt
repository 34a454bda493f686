/*
 * Collects the document type and country from the upload context, the side flag and the stored
 * front image, then passes them with the bitmap and video segments to the upload manager.
 */
package me.didit.sdk.features.document.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.upload.DocumentUploadContext
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.models.session.ImageCaptureMethod

/** Uploads the captured bitmap via the upload manager. */
internal suspend fun uploadCapturedDocument(
    uploadManager: DocumentUploadManager,
    bitmap: android.graphics.Bitmap,
    uploadContext: DocumentUploadContext,
    side: DocumentCaptureSide?,
    capturedVideoSegments: List<ByteArray>,
    frontCameraImage: MutableState<Bitmap?>
) {
    val documentType = uploadContext.documentType
    val countryCode = uploadContext.countryCode
    // This path always reports the image as a camera scan.
    val method = ImageCaptureMethod.CAMERA_SCAN
    // Any side other than BACK, including null, is sent as a front-side upload.
    val isBackSide = side == DocumentCaptureSide.BACK
    // Reads the state once at call time, and may be null if no front image was stored.
    val frontBitmap = frontCameraImage.value
    uploadManager.uploadDocument(
        bitmap,
        documentType,
        countryCode,
        method,
        isBackSide,
        frontBitmap,
        capturedVideoSegments
    )
}
