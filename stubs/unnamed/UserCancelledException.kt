// Stands for androidx.credentials.exceptions.GetCredentialCancellationException (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
package unnamed

class UserCancelledException(message: String? = null) :
    CredentialException("android.credentials.GetCredentialException.TYPE_USER_CANCELED", message)
