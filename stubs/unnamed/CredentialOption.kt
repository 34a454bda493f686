// Stands for androidx.credentials.GetDigitalCredentialOption (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
package unnamed

class CredentialOption(val requestJson: String)
