/*
 * Passes each finished DocumentAi upload's step to the coordinator as a completed step. A null
 * step is ignored.
 */
package me.didit.sdk.ui

import me.didit.sdk.features.documentai.DocumentAiUploadManager
import me.didit.sdk.ui.flow.VerificationCoordinator

internal fun wireDocumentAiUpload(manager: DocumentAiUploadManager, coordinator: VerificationCoordinator) {
    manager.onComplete = { step -> step?.let(coordinator::handleStepComplete) }
}
