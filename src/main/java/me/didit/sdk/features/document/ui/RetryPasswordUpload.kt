package me.didit.sdk.features.document.ui

import me.didit.sdk.features.document.upload.DocumentUploadManager

/**
 * Retries the document upload with the given password.
 */
internal suspend fun retryPasswordUpload(
    uploadManager: DocumentUploadManager,
    password: String,
) {
    // Suspends for the whole retry; exceptions from the manager reach the caller.
    uploadManager.retryWithPassword(password)
}
