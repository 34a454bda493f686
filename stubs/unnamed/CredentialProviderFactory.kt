// Stands for androidx.credentials.CredentialProviderFactory (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses). Without the AAR no
// provider (Play services' or the platform's) is present, so none is found.
package unnamed

import android.content.Context

class CredentialProviderFactory(private val context: Context) {
    fun bestProvider(request: CredentialRequest): CredentialProvider? = null
}
