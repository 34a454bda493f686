/*
 * Delivers one fixed error to the callback of a CallbackSource when run, with the error chosen by
 * the kind byte set at construction. Kind 0 sends an ISharedFlow error saying the selector UI
 * could not be launched. Every other kind sends an ApiException2, wrapping a ClientError, saying
 * the credential response came back with null bytes.
 */
package unnamed;

public final class CallbackErrorRunnable implements Runnable {
    public final byte kind;
    public final CallbackSource source;

    public CallbackErrorRunnable(CallbackSource callbackSource, byte b) {
        this.kind = b;
        this.source = callbackSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                IObservables iObservables = this.source.callback;
                // The callback is a late-initialized property. If it was never set, running throws
                // an uninitialized-property error naming it, and no error is delivered.
                if (iObservables == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                iObservables.onError(new ISharedFlow("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.",
                        (byte) 1));
                return;
            }
            default: {
                IObservables iObservables2 = this.source.callback;
                if (iObservables2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                iObservables2.onError(new ApiException2(new ClientError((byte) 26),
                        "Upon handling create public key credential response, fido module giving null bytes indicating internal error"));
                return;
            }
        }
    }
}
