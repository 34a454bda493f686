// Stands for androidx.credentials.GetCredentialResponse (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
package unnamed

class CredentialResponse(val credential: Any)
