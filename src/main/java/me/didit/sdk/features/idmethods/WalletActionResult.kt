package me.didit.sdk.features.idmethods

import me.didit.sdk.models.NextStepResponse

/**
 * Result of a wallet action. Either advances to the next workflow step (a
 * [NextStepResponse]), or a final verification answer ([Answer]).
 */
internal sealed class WalletActionResult : WalletStatusSnapshot {
    data class StepAdvanced(val response: NextStepResponse) : WalletActionResult()
    /**
     * verificationCode may be null, so callers must not assume it accompanies completed.
     */
    data class Answer(val completed: Boolean, val verificationCode: String?) : WalletActionResult()
}
