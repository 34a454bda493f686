/*
 * Zero-argument ActionCallback holding one untyped captured object, which is cast per selector to
 * a StepController or a SignatureCoordinator before the signature step view handler runs.
 */
package me.didit.sdk.features.signature.ui;

import me.didit.sdk.features.signature.SignatureCoordinator;

import unnamed.ActionCallback;
import unnamed.StepController;

// Dispatches to one of several lambdas, chosen by $arity.
public final class SignatureSupplierFunction implements ActionCallback {
    public final byte $arity;
    public final Object f$0;

    public SignatureSupplierFunction(Object obj, byte b) {
        this.$arity = b;
        this.f$0 = obj;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        byte selector = this.$arity;
        // The cast happens in invoke, not in the constructor, so pairing the wrong object with a
        // selector fails only when the callback fires.
        Object captured = this.f$0;
        switch (selector) {
            case 0:
                return SignatureStepViewKt$SignatureStepView$1$1.invoke$lambda$3((StepController) captured);
            default:
                return SignatureStepViewKt$SignatureStepView$1$1.invoke$lambda$4((SignatureCoordinator) captured);
        }
    }
}
