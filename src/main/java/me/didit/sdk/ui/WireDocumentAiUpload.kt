package me.didit.sdk.ui

import me.didit.sdk.features.documentai.DocumentAiUploadManager
import me.didit.sdk.ui.flow.VerificationCoordinator

private fun wireDocumentAiUpload(manager: DocumentAiUploadManager, coordinator: VerificationCoordinator) {
    // Only completion is forwarded here; no response handler is set.
    manager.onComplete = coordinator::handleStepComplete
}
