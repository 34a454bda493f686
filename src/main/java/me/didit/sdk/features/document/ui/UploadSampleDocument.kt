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
    // sandboxSample, and the method is recorded as UPLOAD.
    uploadManager.uploadDocument(
        data = data,
        mimeType = "image/jpeg",
        documentType = sample.documentType,
        countryCode = sample.country,
        captureMethod = ImageCaptureMethod.UPLOAD,
        isBack = isBack,
        sandboxSample = sample.slug,
    )
}
