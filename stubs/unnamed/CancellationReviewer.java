// Stands for androidx.credentials.playservices.CredentialProviderPlayServicesImpl.Companion's
// cancellationReviewer: whether the caller cancelled.
package unnamed;

import android.os.CancellationSignal;

public final class CancellationReviewer {
    private CancellationReviewer() {
    }

    public static boolean isCancelled(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
