// Stands for androidx.credentials.DigitalCredential (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
package unnamed

class CredentialPayload(val credentialJson: String)
