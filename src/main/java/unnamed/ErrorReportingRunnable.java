/*
 * A Runnable that reports one of two fixed messages to owner.f through its p method, each wrapped
 * in a yu0 with flag 1. Kind 0 sends the launch-failure message, and any other kind sends the
 * missing-data message.
 */
package unnamed;

public final class ErrorReportingRunnable implements Runnable {
    public final ov0 owner;
    public final byte kind;

    public ErrorReportingRunnable(ov0 owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        cw0 callback;
        switch (kind) {
            case 0:
                callback = this.owner.f;
                // When owner.f is null, bg2.h gets the field name and run ends with an exception,
                // so no message is sent.
                if (callback == null) {
                    bg2.h("callback");
                    throw null;
                }

                callback.p(new yu0("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", (byte)1));
                return;
            default:
                callback = this.owner.f;
                if (callback == null) {
                    bg2.h("callback");
                    throw null;
                }

                callback.p(new yu0("No provider data returned.", (byte)1));
        }
    }
}
