// Stands for androidx.credentials.exceptions.GetCredentialException (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
package unnamed

abstract class CredentialException(val type: String, message: String?) : Exception(message)
