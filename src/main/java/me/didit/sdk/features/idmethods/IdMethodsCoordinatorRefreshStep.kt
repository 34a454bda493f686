/*
 * Delegates to StepRecovery to refresh the current step for "id_methods", returning nullable step
 * data.
 */
package me.didit.sdk.features.idmethods

import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.models.session.SessionStepData

suspend fun refreshIdMethodsStep(): SessionStepData? = StepRecovery.refreshCurrentStepUntilSuccess(
    "id_methods",
)
