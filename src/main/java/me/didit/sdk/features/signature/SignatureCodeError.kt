package me.didit.sdk.features.signature

/**
 * Why a signature code was not accepted.
 */
sealed interface SignatureCodeError {
    /** The code was wrong; [attemptsLeft] is how many tries remain, if known. */
    data class Invalid(
        val attemptsLeft: Int?,
    ) : SignatureCodeError

    /** The code has expired. */
    data object Expired : SignatureCodeError
}
