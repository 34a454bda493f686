/*
 * Wraps BankActions.goToPicker as a no-argument callback whose invoke calls it on the receiver and
 * returns c15.a; AccountFormContent uses it for the sign-in link.
 */
package me.didit.sdk.features.bank.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.c15;

final class GoToPickerCallback extends FunctionReferenceImpl implements Function0 {
    public GoToPickerCallback(Object obj) {
        super(0, obj, BankActions.class, "goToPicker", "goToPicker()V", 0);
    }

    public final void invoke_2() {
        ((BankActions) this.receiver).goToPicker();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return c15.a;
    }
}
