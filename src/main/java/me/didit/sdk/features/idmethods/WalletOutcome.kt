package me.didit.sdk.features.idmethods

/** The state of a wallet sign-in, as the server's `outcome` names it. */
enum class WalletOutcome(val value: String) {
    PENDING("pending"),
    VERIFIED("verified"),
    FAILED("failed"),
    CANCELLED("cancelled"),
    EXPIRED("expired");

    companion object {
        /** An absent or unknown outcome reads as still pending. */
        fun from(value: String?): WalletOutcome = entries.firstOrNull { it.value == value } ?: PENDING
    }
}
