package me.didit.sdk.features.signature

import me.didit.sdk.models.NextStepResponse

/**
 * The result of a signature submission.
 */
sealed class SignatureAnswer {
    /** The receipt of the signature attempt. */
    data class Attempt(
        val receipt: SignatureReceipt,
    ) : SignatureAnswer()

    /** The flow moved on to the next step. */
    data class StepAdvanced(
        val response: NextStepResponse,
    ) : SignatureAnswer()
}
