package me.didit.sdk.features.bank

import me.didit.sdk.models.NextStepResponse

/** Either the advanced step or an answer value. */
sealed class BankAnswer<out T> {
    /**
     * Typed with Nothing so, with covariant T, one StepAdvanced fits any BankAnswer.
     */
    data class StepAdvanced(val response: NextStepResponse) : BankAnswer<Nothing>()
    data class Value<T>(val value: T) : BankAnswer<T>()
}
