package me.didit.sdk.features.idmethods

/** Why a wallet sign-in failed, as the failed screen tells it. */
enum class WalletFailure {
    FAILED,
    CANCELLED,
    EXPIRED,
    NOT_STARTED;

    companion object {
        /** The failure a finished wallet outcome stands for; any other outcome is a plain failure. */
        fun of(outcome: WalletOutcome): WalletFailure = when (outcome) {
            WalletOutcome.CANCELLED -> CANCELLED
            WalletOutcome.EXPIRED -> EXPIRED
            else -> FAILED
        }
    }
}
