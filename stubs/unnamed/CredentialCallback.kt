// Stands for androidx.credentials.CredentialManagerCallback (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
package unnamed

interface CredentialCallback<R, E : Throwable> {
    fun onResult(result: R)
    fun onError(error: E)
}
