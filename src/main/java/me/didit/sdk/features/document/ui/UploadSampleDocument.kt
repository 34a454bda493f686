package me.didit.sdk.features.document.ui

import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.features.sandbox.SandboxSampleDocument
import me.didit.sdk.models.session.ImageCaptureMethod

/**
 * Uploads a sandbox sample document as a JPEG image.
 */
internal suspend fun uploadSampleDocument(
    uploadManager: DocumentUploadManager,
    data: ByteArray,
    sample: SandboxSampleDocument,
    isBack: Boolean,
) {
    // The MIME type is fixed to JPEG, so data must hold JPEG bytes; the sample's slug goes as
    // sandboxStatus, and the method is recorded as UPLOAD.
    uploadManager.uploadDocument(
        data = data,
        mimeType = "image/jpeg",
        detectedDocumentType = sample.documentType,
        detectedCountryCode = sample.country,
        detectionMethod = ImageCaptureMethod.UPLOAD,
        isBackSide = isBack,
        sandboxStatus = sample.slug,
    )
}
