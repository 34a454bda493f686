package me.didit.sdk.features.document.ui

import me.didit.sdk.features.document.upload.DocumentUploadManager

/** Submits the data review corrections via the upload manager. */
internal suspend fun submitCorrections(
    uploadManager: DocumentUploadManager,
    corrections: Map<String, Any>
) {
    // Nothing is caught here, so any exception reaches the caller.
    uploadManager.submitDataReview(corrections)
}
