package me.didit.sdk.features.kyb.ui

import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.models.kyb.KybDocumentUploadResponse

/** Passes the document upload answer on to the coordinator. */
internal suspend fun onUploadResponse(coordinator: KybCoordinator, answer: KybDocumentUploadResponse) {
    // Forwards the answer unchanged, with no handling of its own.
    coordinator.continueAfterDocumentAnswer(answer)
}
