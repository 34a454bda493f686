package me.didit.sdk.models.session

/**
 * Public view of a step in the events-level flow: the step's runtime
 * category plus the raw step string.
 */
data class EventFlowStep(
    /** Runtime step kind. */
    val featureStep: SessionCurrentStep,
    /** The raw step string. */
    val sessionStep: String,
)
