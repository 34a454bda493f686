/*
 * Starts the KYB step with the session step and the shared step data. It then sends the step's
 * completion, response and step-change callbacks to the verification coordinator.
 */
package me.didit.sdk.ui

import me.didit.sdk.DiditSdk
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.flow.Retained
import me.didit.sdk.ui.flow.VerificationCoordinator
import unnamed.FlowStateDelegate

internal fun startKybStep(
    retainedKyb: Retained<KybCoordinator>,
    kybCoordinator: KybCoordinator,
    flowStateDelegate: FlowStateDelegate,
    step: SessionCurrentStep,
    coordinator: VerificationCoordinator,
) {
    val state = flowStateDelegate.verificationFlowState()
    // The start call is handed to startOnce with the flow state. The listeners below are set again
    // on each call.
    retainedKyb.startOnce(state) {
        kybCoordinator.start(step, DiditSdk.sessionStepData)
    }
    kybCoordinator.setOnComplete(coordinator::handleStepComplete)
    kybCoordinator.setOnResponse(coordinator::handleStepResponse)
    kybCoordinator.setOnStepChanged(coordinator::handleKybStepChanged)
}
