// Stands for androidx.credentials.exceptions.GetCredentialCancellationException (TaskPayload is GetCredentialException).
package unnamed;

public final class FetchCanceledError extends TaskPayload {
    public FetchCanceledError(CharSequence message) {
        super(message, "android.credentials.GetCredentialException.TYPE_USER_CANCELED");
    }
}
