// Stands for androidx.credentials' controller runnables that report a failed request to the
// caller's callback: kind 0 no pending intent, kind 1 no provider data, kind 10 the selector UI
// could not be launched.
package unnamed;

public final class CallbackRunnable implements Runnable {
    private final CredentialCallback callback;
    private final byte kind;

    public CallbackRunnable(CredentialCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        String message;
        switch (kind) {
            case 0:
                message = "No pending intent returned.";
                break;
            case 1:
                message = "No provider data returned.";
                break;
            default:
                message = "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.";
        }
        callback.onError(new CredentialFailure("android.credentials.CreateCredentialException.TYPE_UNKNOWN", message, null));
    }
}
