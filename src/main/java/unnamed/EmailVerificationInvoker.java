/*
 * Runs one of two email-screen actions on the coordinator and state holder captured at
 * construction. Kind 0 clears and dismisses the error, and any other kind resets and retries the
 * send. invoke returns whatever that helper returns.
 */
package unnamed;

import me.didit.sdk.features.email.EmailCoordinator;
import me.didit.sdk.features.email.ui.EmailUiJoinKt;

public final class EmailVerificationInvoker implements ActionCallback {
    public final byte kind;
    public final EmailCoordinator coordinator;
    public final MutableStateHolder arg;

    public EmailVerificationInvoker(EmailCoordinator coordinator, MutableStateHolder mutableStateHolder, byte kind) {
        this.kind = kind;
        this.coordinator = coordinator;
        this.arg = mutableStateHolder;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EmailUiJoinKt.clearAndDismissError(this.coordinator, this.arg);
            default:
                return EmailUiJoinKt.resetAndRetrySend(this.coordinator, this.arg);
        }
    }
}
