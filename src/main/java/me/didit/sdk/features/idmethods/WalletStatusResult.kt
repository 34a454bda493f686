package me.didit.sdk.features.idmethods

import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.WalletProvider

/**
 * Result of checking a wallet verification's status.
 *
 * Two cases are possible:
 *  - [Status]: the current state of the wallet verification.
 *  - [StepAdvanced]: the flow has moved on to another step, described by [StepAdvanced.response].
 */
sealed class WalletStatusResult : WalletStatusSnapshot {

    /**
     * Callers may omit inApp and verificationCode, which then default to false and null.
     */
    data class Status(
        val walletVerificationId: String,
        val provider: WalletProvider,
        val outcome: WalletOutcome,
        val nextAction: WalletNextAction,
        val currentStep: String?,
        val inApp: Boolean = false,
        val verificationCode: String? = null
    ) : WalletStatusResult()

    /**
     * Holds the whole next-step response instead of any wallet state.
     */
    data class StepAdvanced(val response: NextStepResponse) : WalletStatusResult()
}
