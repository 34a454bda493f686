package me.didit.sdk.features.bank

// MARK: - Reason / Failure Codes

/** Failure code resolved from server status and reason codes. */
enum class BankFailure {
    CANCELLED, TIMEOUT, UNSUPPORTED, ACCOUNT_UNUSABLE, OUTAGE, REVOKED, FALLBACK_REJECTED,
    UNABLE_TO_VERIFY, ATTEMPTS_EXHAUSTED, FAILED,
    ;

    /** Whether the failure allows a retry. */
    val isRetryable: Boolean
        get() = when (this) {
            // The when has no else, so a new constant will not compile until it is placed in one
            // of these two branches.
            CANCELLED, TIMEOUT, UNSUPPORTED, ACCOUNT_UNUSABLE, OUTAGE, FALLBACK_REJECTED, UNABLE_TO_VERIFY -> true
            ATTEMPTS_EXHAUSTED, FAILED, REVOKED -> false
        }

    companion object {
        /** Reason code -> failure code. */
        private val byReason: Map<String, BankFailure> = mapOf(
            "USER_CANCELLED" to CANCELLED,
            // Declined consent counts as a cancel.
            "CONSENT_DENIED" to CANCELLED,
            "BANK_AUTH_FAILED" to CANCELLED,
            "TIMEOUT" to TIMEOUT,
            "INSTITUTION_UNSUPPORTED" to UNSUPPORTED,
            "NO_ELIGIBLE_ACCOUNT" to ACCOUNT_UNUSABLE,
            "INSTITUTION_DOWN" to OUTAGE,
            "PROVIDER_UNAVAILABLE" to OUTAGE,
            "PROVIDER_AUTH_ERROR" to OUTAGE,
            "CONSENT_EXPIRED" to REVOKED,
            "USER_REVOKED" to REVOKED,
            "CUSTOMER_REVOKED" to REVOKED,
            "STATE_MISMATCH" to FAILED,
            "RETURN_URL_REJECTED" to FAILED,
            "ATTEMPTS_EXHAUSTED" to ATTEMPTS_EXHAUSTED,
            // Micro-deposits verification: both a missing account and mistyped amounts
            // map to retryable failures.
            "ACCOUNT_NOT_FOUND" to UNABLE_TO_VERIFY,
            "MICRODEPOSITS_MISMATCH" to FALLBACK_REJECTED,
            // Its own code, separate from MICRODEPOSITS_MISMATCH.
            "STATEMENT_REJECTED" to FALLBACK_REJECTED,
        )

        /** Coarse status -> failure code when no reason code matches. */
        private val byStatus: Map<String, BankFailure> = mapOf(
            "cancelled" to CANCELLED,
            "timeout" to TIMEOUT,
            "unsupported" to UNSUPPORTED,
            "revoked" to REVOKED,
            "expired" to REVOKED,
            "failed" to OUTAGE,
        )

        /** Start-phase refusal codes -> failure codes. */
        private val byStartRefusal: Map<String, BankFailure> = mapOf(
            "coverage_gap" to UNSUPPORTED,
            "institution_unknown" to UNSUPPORTED,
            "institution_not_oauth" to UNSUPPORTED,
            "institution_not_allowed" to UNSUPPORTED,
            "ownership_required" to UNSUPPORTED,
            "provider_credentials_missing" to UNSUPPORTED,
        )

        /**
         * The reason code wins over status. An unknown or null reason falls through to the status
         * table, and an unmatched status gives FAILED. Example: status "failed" with reason
         * "CONSENT_DENIED" gives CANCELLED, and with reason "XYZ" gives OUTAGE.
         */
        fun from(status: String?, reason: String?, mapUnusable: Boolean = false): BankFailure {
            var f = reason?.let { byReason[it] } ?: status?.let { byStatus[it] } ?: FAILED
            // With mapUnusable, an unusable account is reported as unable to verify.
            if (mapUnusable && f == ACCOUNT_UNUSABLE) f = UNABLE_TO_VERIFY
            return f
        }

        /**
         * Refusal table first, then the status uppercased against reason codes, so "timeout" gives
         * TIMEOUT. Null or unmatched input gives OUTAGE, which is retryable, unlike the FAILED
         * default in from.
         */
        fun fromStartError(status: String?): BankFailure =
            status?.let { byStartRefusal[it] ?: byReason[it.uppercase()] } ?: OUTAGE
    }
}
