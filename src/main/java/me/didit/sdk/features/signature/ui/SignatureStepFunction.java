/*
 * Forwards a step result to the captured StepController. One selector handles a NextStepResponse
 * and the other a SignatureFailure, both in the signature step view.
 */
package me.didit.sdk.features.signature.ui;

import me.didit.sdk.features.signature.SignatureFailure;
import me.didit.sdk.models.NextStepResponse;

import unnamed.ActionsHolder;
import unnamed.StepController;

// Dispatches to one of several lambdas, chosen by $arity.
public final class SignatureStepFunction implements ActionsHolder {
    public final byte $arity;
    public final StepController f$0;

    public SignatureStepFunction(StepController controller, byte b) {
        this.$arity = b;
        this.f$0 = controller;
    }

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        byte selector = this.$arity;
        StepController controller = this.f$0;
        // Only selector 0 treats the argument as a NextStepResponse; any other value casts it to
        // SignatureFailure.
        switch (selector) {
            case 0:
                return SignatureStepViewKt$SignatureStepView$1$1.invoke$lambda$1(controller, (NextStepResponse) obj);
            default:
                return SignatureStepViewKt$SignatureStepView$1$1.invoke$lambda$2(controller, (SignatureFailure) obj);
        }
    }
}
