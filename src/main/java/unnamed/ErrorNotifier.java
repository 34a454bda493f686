/*
 * Runnable that passes a stored Throwable's message to the observer held by a CallbackHolder,
 * wrapping it in a result type chosen by kind.
 */
package unnamed;

public final class ErrorNotifier implements Runnable {
    public final byte kind;
    public final CallbackHolder callback;
    public final Throwable error;

    public ErrorNotifier(CallbackHolder callback, Throwable error, byte b) {
        this.kind = b;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        IObservables observer;
        // Kind 0 sends an ErrorResult built from the message; every other kind sends a
        // FailureResult pairing the message with an ErrorInfo built from byte 26.
        switch (this.kind) {
            case 0:
                observer = this.callback.callback;
                // A null observer means the holder's callback was never assigned;
                // throwUninitialized reports it, and throw null keeps the branch from falling
                // through.
                if (observer == null) {
                    Checks.throwUninitialized("callback");
                    throw null;
                } else {
                    observer.onError(new ErrorResult(this.error.getMessage(), (byte) 1));
                    return;
                }
            default:
                observer = this.callback.callback;
                if (observer == null) {
                    Checks.throwUninitialized("callback");
                    throw null;
                } else {
                    // getMessage may return null, and that null is passed on as is.
                    String message = this.error.getMessage();
                    ErrorInfo data = new ErrorInfo((byte) 26);
                    observer.onError(new FailureResult(data, message));
                    return;
                }
        }
    }
}
