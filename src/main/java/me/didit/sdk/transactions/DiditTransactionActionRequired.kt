/*
 * Describes an action a transaction requires; only type is mandatory, and every other field
 * defaults to null.
 */
package me.didit.sdk.transactions

data class DiditTransactionActionRequired(
    /** [TYPE_VERIFICATION_SESSION] or [TYPE_WALLET_OWNERSHIP]. */
    val type: String,
    val url: String? = null,
    val sessionId: String? = null,
    val sessionToken: String? = null,
    val status: String? = null,
    val widgetSessionId: String? = null,
    val expiresAt: String? = null,
) {
    companion object {
        /**
         * Values for type; the String field also accepts other values.
         */
        const val TYPE_VERIFICATION_SESSION = "verification_session"
        const val TYPE_WALLET_OWNERSHIP = "wallet_ownership"
    }
}
