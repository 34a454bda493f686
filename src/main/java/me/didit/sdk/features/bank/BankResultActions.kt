package me.didit.sdk.features.bank

/**
 * An all-default instance offers no retry, so listsFallbacks and continuesWithoutBank are both
 * true.
 */
data class BankResultActions(
    val canContinue: Boolean = false,
    val retrySameBank: Boolean = false,
    val chooseAnotherBank: Boolean = false,
    val skip: Boolean = false,
    val unreachable: Boolean = false,
) {
    /** Whether fallbacks are listed: the bank is unreachable or no bank retry is offered. */
    val listsFallbacks get() = unreachable || (!retrySameBank && !chooseAnotherBank)

    /** Whether continuing without a bank is offered. */
    val continuesWithoutBank get() = !canContinue && (skip || listsFallbacks)
}
