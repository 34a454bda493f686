// Stands for androidx.credentials' CredentialProviderBaseController.cancellationReviewer check.
package unnamed;

import android.os.CancellationSignal;

public final class CancellationUtil {
    private CancellationUtil() {
    }

    public static boolean isCancelled(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
