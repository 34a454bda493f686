// Stands for androidx.credentials.exceptions.GetCredentialInterruptedException (TaskPayload is GetCredentialException).
package unnamed;

public final class FetchInterruptedError extends TaskPayload {
    public FetchInterruptedError(CharSequence message) {
        super(message, "android.credentials.GetCredentialException.TYPE_INTERRUPTED");
    }
}
