// Stands for androidx.credentials.exceptions.GetCredentialInterruptedException (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
package unnamed

class CredentialInterruptedException(message: String? = null) :
    CredentialException("android.credentials.GetCredentialException.TYPE_INTERRUPTED", message)
