// Stands for androidx.credentials.exceptions.GetCredentialUnknownException (TaskPayload is GetCredentialException).
package unnamed;

public final class FetchUnknownError extends TaskPayload {
    public FetchUnknownError(CharSequence message) {
        super(message, "android.credentials.GetCredentialException.TYPE_UNKNOWN");
    }
}
