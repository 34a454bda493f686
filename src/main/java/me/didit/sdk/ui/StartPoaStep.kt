/*
 * Starts the Poa step with the shared step data and sends its completion and response callbacks to
 * the verification coordinator.
 */
package me.didit.sdk.ui

import me.didit.sdk.DiditSdk
import me.didit.sdk.features.poa.PoaCoordinator
import me.didit.sdk.ui.flow.Retained
import me.didit.sdk.ui.flow.VerificationCoordinator
import unnamed.FlowStateDelegate

internal fun startPoaStep(
    retainedPoa: Retained<PoaCoordinator>,
    poaCoordinator: PoaCoordinator,
    flowStateDelegate: FlowStateDelegate,
    coordinator: VerificationCoordinator,
) {
    val state = flowStateDelegate.verificationFlowState()
    // The start call runs through startOnce with the flow state, but the callbacks are set on
    // every call.
    retainedPoa.startOnce(state) {
        poaCoordinator.start(DiditSdk.sessionStepData)
    }
    poaCoordinator.setOnComplete(coordinator::handleStepComplete)
    poaCoordinator.setOnResponse(coordinator::handleStepResponse)
}
