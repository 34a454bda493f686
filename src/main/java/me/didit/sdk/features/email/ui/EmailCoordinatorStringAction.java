/*
 * Adapts an EmailCoordinator to a one-argument callback that takes a String and passes it to the
 * action that kind selects.
 */
package me.didit.sdk.features.email.ui;

import me.didit.sdk.features.email.EmailCoordinator;

import unnamed.ActionsHolder;

public final class EmailCoordinatorStringAction implements ActionsHolder {
    public final byte kind;
    public final EmailCoordinator coordinator;

    public EmailCoordinatorStringAction(EmailCoordinator coordinator, byte kind) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        EmailCoordinator emailCoordinator = coordinator;
        // The argument must be a String or null; anything else makes this cast throw
        // ClassCastException.
        String str = (String) obj;
        // Kind 0 sends the text to updateEmailAction; any other kind sends it to verifyCodeAction.
        switch (i) {
            case 0:
                return EmailVerificationViewKt$EmailVerificationView$13.updateEmailAction(emailCoordinator, str);
            default:
                return EmailVerificationViewKt$EmailVerificationView$13.verifyCodeAction(emailCoordinator, str);
        }
    }
}
