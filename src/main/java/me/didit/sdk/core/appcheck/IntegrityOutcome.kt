package me.didit.sdk.core.appcheck

/** Outcome of an integrity token request. */
internal sealed interface IntegrityOutcome {
    /**
     * Integrity failure. [code] is a diagnostic value
     * (e.g. [AppCheckFields.ERROR_PROVIDER_TIMEOUT]).
     */
    data class Failure(
        val code: String,
    ) : IntegrityOutcome

    /** Integrity token obtained from the provider. */
    data class Token(
        val value: String,
    ) : IntegrityOutcome
}
