/*
 * Possible outcomes of a digital credential request: the credential JSON, or one of three outcomes
 * without a credential.
 */
package me.didit.sdk.features.idmethods

internal sealed class DigitalCredentialResult {
    data class Credential(val credentialJson: String) : DigitalCredentialResult()
    object Cancelled : DigitalCredentialResult()
    object NoCredential : DigitalCredentialResult()
    object Interrupted : DigitalCredentialResult()
}
