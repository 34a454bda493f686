/*
 * Forwards the corrections map unchanged to DocumentUploadManager.submitDataReview and suspends
 * until that call returns.
 */
package me.didit.sdk.features.document.ui

import me.didit.sdk.features.document.upload.DocumentUploadManager

/**
 * Submits the data review corrections.
 */
internal suspend fun reviewCorrections(
    uploadManager: DocumentUploadManager,
    corrections: Map<String, Any?>,
) {
    uploadManager.submitDataReview(corrections)
}
