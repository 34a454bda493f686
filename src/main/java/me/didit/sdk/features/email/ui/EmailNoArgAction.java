/*
 * Stateless no-argument callback that returns whatever noOpAction returns.
 */
package me.didit.sdk.features.email.ui;

import unnamed.ActionCallback;

public final class EmailNoArgAction implements ActionCallback {
    @Override
    public final Object invoke() {
        return EmailVerificationViewKt$EmailVerificationView$13.noOpAction();
    }
}
