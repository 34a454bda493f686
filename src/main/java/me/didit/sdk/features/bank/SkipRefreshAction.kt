package me.didit.sdk.features.bank

import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.models.session.SessionStepData

/**
 * Refreshes the session's current step for the "bank_skip" reason until the
 * request succeeds.
 */
internal suspend fun skipRefreshAction(): SessionStepData? =
    StepRecovery.refreshCurrentStepUntilSuccess("bank_skip")
