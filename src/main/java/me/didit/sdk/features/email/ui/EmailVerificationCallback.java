/*
 * Wraps one of two email actions as a one-argument callback, and the constructor used fixes which
 * one. The (ValueHolder, EmailCoordinator) form sets kind 0 and routes a RequestFailure to
 * handleRequestFailure; the (EmailCoordinator, MutableStateHolder) form sets kind 1 and routes a
 * String to generateCodeAction.
 */
package me.didit.sdk.features.email.ui;

import me.didit.sdk.features.email.EmailCoordinator;

import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;
import unnamed.RequestFailure;
import unnamed.ValueHolder;

public final class EmailVerificationCallback implements ActionsHolder {
    public final byte kind;
    public final EmailCoordinator coordinator;
    /**
     * Typed as Object because it holds a ValueHolder for kind 0 and a MutableStateHolder for kind
     * 1; both fields are final, so the casts in invoke match what the constructor stored.
     */
    public final Object state;

    public EmailVerificationCallback(ValueHolder state, EmailCoordinator coordinator) {
        this.kind = 0;
        this.state = state;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return EmailVerificationViewKt$EmailVerificationView$13.handleRequestFailure((ValueHolder) this.state, this.coordinator, (RequestFailure) obj);
            default:
                return EmailVerificationViewKt$EmailVerificationView$13.generateCodeAction(this.coordinator, (MutableStateHolder) this.state, (String) obj);
        }
    }

    public EmailVerificationCallback(EmailCoordinator coordinator, MutableStateHolder state) {
        this.kind = 1;
        this.coordinator = coordinator;
        this.state = state;
    }
}
