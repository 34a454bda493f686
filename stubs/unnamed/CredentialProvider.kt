// Stands for androidx.credentials.CredentialProvider (the androidx.credentials AAR is not in the build yet, so this carries only what DigitalCredentials uses).
package unnamed

import android.app.Activity
import android.os.CancellationSignal
import java.util.concurrent.Executor

interface CredentialProvider {
    fun onGetCredential(
        activity: Activity,
        request: CredentialRequest,
        cancellationSignal: CancellationSignal,
        executor: Executor,
        callback: CredentialCallback<CredentialResponse, CredentialException>,
    )
}
