/*
 * Adapts a one-argument holder call to one of two bank-form handlers. Each handler gets the stored
 * Function0 and the argument cast to the type it expects.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function0;
import unnamed.ActionsHolder;
import unnamed.ImeActionType;

// One-argument callback; the kind byte picks which screen lambda runs.
public final class BankInputCallback implements ActionsHolder {
    public final byte $kind;
    public final Function0 scope;

    public BankInputCallback(Function0 actionCallback, byte b) {
        this.$kind = b;
        this.scope = actionCallback;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.$kind) {
            case (byte) 0:
                return AccountFormContent.onImeAction(this.scope, (ImeActionType) it);
            // Every kind other than 0 ends up here, and the argument must be a Boolean. Any other
            // object makes the unboxing cast throw.
            default:
                return BankCredentialFormKt.onFocusChanged(this.scope, ((Boolean) it).booleanValue());
        }
    }
}
