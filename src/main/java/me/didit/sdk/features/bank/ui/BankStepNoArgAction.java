/*
 * Forwards a no-argument call, together with the stored StepScope, to one of two step handlers of
 * the bank step view.
 */
package me.didit.sdk.features.bank.ui;

import unnamed.ActionCallback;
import unnamed.StepScope;

// No-argument step callback; the kind byte picks the screen lambda.
public final class BankStepNoArgAction implements ActionCallback {
    public final byte $kind;
    public final StepScope scope;

    public BankStepNoArgAction(StepScope stepScope, byte b) {
        this.$kind = b;
        this.scope = stepScope;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case (byte) 0:
                return BankStepViewKt$BankStepView$1$1.onNestedStepAction(this.scope);
            // Every kind except 0 runs the plain step action, including kind values the caller
            // never intended.
            default:
                return BankStepViewKt$BankStepView$1$1.onStepAction(this.scope);
        }
    }
}
