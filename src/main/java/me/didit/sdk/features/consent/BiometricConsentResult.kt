package me.didit.sdk.features.consent

import me.didit.sdk.models.NextStepResponse

/** The outcome of submitting a biometric consent decision. */
sealed interface BiometricConsentResult {
    /** Consent was given. */
    data object Given : BiometricConsentResult
    /** The decision was declined or the session finished; [next] is the step to continue with. */
    data class Ended(val next: NextStepResponse) : BiometricConsentResult
    /** The decision could not be settled. [connection] is true when the submit
     *  failed on the connection; otherwise a read-back failed or did not resolve
     *  the outcome. */
    data class Failed(val connection: Boolean) : BiometricConsentResult
}
