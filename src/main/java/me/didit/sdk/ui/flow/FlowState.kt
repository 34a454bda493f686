/*
 * Closed set of verification flow states: singletons for start, awaiting decision, resubmit info,
 * done and error, plus step and transition states carrying a session step.
 */
package me.didit.sdk.ui.flow

import me.didit.sdk.models.session.SessionCurrentStep

/**
 * Represents the current state of the verification flow.
 */
internal sealed class FlowState {
    data object Start : FlowState()

    /**
     * Equality includes `id`, which defaults to 0.
     */
    data class Step(val step: SessionCurrentStep, val id: Int = 0) : FlowState()

    data class Transition(val step: SessionCurrentStep, val instanceNumber: Int) : FlowState()

    data object AwaitingDecision : FlowState()

    data object ResubmitInfo : FlowState()

    data object Done : FlowState()

    data object Error : FlowState()
}
