/*
 * Starts the face step and sends its completion, response, liveness-reset and error callbacks to
 * the verification coordinator.
 */
package me.didit.sdk.ui

import me.didit.sdk.DiditSdk
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.ui.flow.Retained
import me.didit.sdk.ui.flow.VerificationCoordinator
import unnamed.FlowStateDelegate

internal fun startFaceStep(
    retainedFace: Retained<FaceCoordinator>,
    faceCoordinator: FaceCoordinator,
    flowStateDelegate: FlowStateDelegate,
    coordinator: VerificationCoordinator,
) {
    val state = flowStateDelegate.verificationFlowState()
    // Only the start call goes through startOnce with the current flow state. The four callbacks
    // below are set again on every call.
    retainedFace.startOnce(state) {
        faceCoordinator.start(DiditSdk.sessionStepData)
    }
    faceCoordinator.setOnComplete(coordinator::handleStepComplete)
    faceCoordinator.setOnResponse(coordinator::handleStepResponse)
    faceCoordinator.setOnActiveLivenessReset(coordinator::resetBackendProcessing)
    faceCoordinator.setOnError(coordinator::showError)
}
