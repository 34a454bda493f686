/*
 * Passes a boolean value and one captured MutableStateHolder to either the setConsented or the
 * setViewerReady handler of the review screen, chosen by the selector byte.
 */
package me.didit.sdk.features.signature.ui;

import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

// Dispatches to one of several lambdas, chosen by $arity.
public final class SignatureBooleanFunction implements ActionsHolder {
    public final byte $arity;
    public final MutableStateHolder f$0;

    public SignatureBooleanFunction(MutableStateHolder stateHolder, byte b) {
        this.$arity = b;
        this.f$0 = stateHolder;
    }

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        byte selector = this.$arity;
        // Unboxing happens before the switch, so a null argument throws NullPointerException and a
        // non-Boolean one throws ClassCastException, whatever the selector.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateHolder stateHolder = this.f$0;
        switch (selector) {
            case 0:
                return SignatureStepViewKt$ReviewScreen$4.setConsented$lambda$18(stateHolder, booleanValue);
            default:
                return SignatureStepViewKt$ReviewScreen$4.setViewerReady$lambda$24(stateHolder, booleanValue);
        }
    }
}
