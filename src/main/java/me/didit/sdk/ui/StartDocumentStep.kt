/*
 * Starts the document step and connects its completion and response callbacks to the verification
 * coordinator. The start call gets the session step and the shared step data, and it is handed to
 * the retained wrapper with the current flow state.
 */
package me.didit.sdk.ui

import me.didit.sdk.DiditSdk
import me.didit.sdk.features.document.DocumentCoordinator
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.flow.Retained
import me.didit.sdk.ui.flow.VerificationCoordinator
import unnamed.FlowStateDelegate

internal fun startDocumentStep(
    retainedDocument: Retained<DocumentCoordinator>,
    documentCoordinator: DocumentCoordinator,
    flowStateDelegate: FlowStateDelegate,
    step: SessionCurrentStep,
    coordinator: VerificationCoordinator,
) {
    val state = flowStateDelegate.verificationFlowState()
    retainedDocument.startOnce(state) {
        documentCoordinator.start(step, DiditSdk.sessionStepData)
    }
    // These listeners are set outside the startOnce block, so they are set again on every call.
    documentCoordinator.setOnComplete(coordinator::handleStepComplete)
    documentCoordinator.setOnResponse(coordinator::handleStepResponse)
}
