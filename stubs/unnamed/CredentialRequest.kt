// Stands for androidx.credentials.GetCredentialRequest (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
package unnamed

class CredentialRequest(val credentialOptions: List<CredentialOption>, val preferImmediatelyAvailableCredentials: Boolean)
