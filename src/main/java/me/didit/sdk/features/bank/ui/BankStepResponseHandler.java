/*
 * Passes a step update and the stored StepScope to the bank step view. The argument is read as a
 * SessionCurrentStep for kind 0 and as a NextStepResponse for every other kind.
 */
package me.didit.sdk.features.bank.ui;

import me.didit.sdk.models.NextStepResponse;
import me.didit.sdk.models.session.SessionCurrentStep;

import unnamed.ActionsHolder;
import unnamed.StepScope;

// Handles step updates for the bank flow; the kind byte picks the payload type.
public final class BankStepResponseHandler implements ActionsHolder {
    public final byte $kind;
    public final StepScope scope;

    public BankStepResponseHandler(StepScope stepScope, byte b) {
        this.$kind = b;
        this.scope = stepScope;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.$kind) {
            case (byte) 0:
                return BankStepViewKt$BankStepView$1$1.onCurrentStep(this.scope, (SessionCurrentStep) it);
            // A SessionCurrentStep passed with a non-zero kind fails the cast here, so the kind
            // and the payload type must agree.
            default:
                return BankStepViewKt$BankStepView$1$1.onNextStepResponse(this.scope, (NextStepResponse) it);
        }
    }
}
