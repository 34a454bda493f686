package me.didit.sdk.features.idmethods

import me.didit.sdk.models.NextStepResponse

/**
 * Outcome of an ID lookup submission, with the next action to take and the
 * attempt counters.
 */
data class IdLookupResult(
    val verificationId: String?,
    val outcome: LookupOutcome,
    val nextAction: LookupNextAction,
    val attemptsUsed: Int?,
    val maxAttempts: Int?,
    val nextStepName: String?,
    val nextStep: NextStepResponse?,
)
