/*
 * Adapts an EmailCoordinator to a no-argument callback, with kind choosing which action runs on
 * it.
 */
package me.didit.sdk.features.email.ui;

import me.didit.sdk.features.email.EmailCoordinator;

import unnamed.ActionCallback;

public final class EmailCoordinatorNoArgAction implements ActionCallback {
    public final byte kind;
    public final EmailCoordinator coordinator;

    public EmailCoordinatorNoArgAction(EmailCoordinator coordinator, byte kind) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        EmailCoordinator emailCoordinator = coordinator;
        // Kind 0 runs clearEmailAction; every other value, for example 1, falls to the default and
        // runs coordinatorAction, so no kind value is rejected.
        switch (i) {
            case 0:
                return EmailVerificationViewKt$EmailVerificationView$13$5.clearEmailAction(emailCoordinator);
            default:
                return EmailVerificationViewKt$EmailVerificationView$14.coordinatorAction(emailCoordinator);
        }
    }
}
