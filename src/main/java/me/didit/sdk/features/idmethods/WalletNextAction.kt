package me.didit.sdk.features.idmethods

/** What the server says to do next in a wallet sign-in (`next_action`). */
enum class WalletNextAction(val value: String) {
    COMPLETE("complete"),
    DECLINE("decline"),
    WAIT("wait"),
    FALLBACK_TO_DOCUMENT("fallback_to_document");

    companion object {
        /** An absent or unknown action keeps waiting. */
        fun from(value: String?): WalletNextAction = entries.firstOrNull { it.value == value } ?: WAIT
    }
}
