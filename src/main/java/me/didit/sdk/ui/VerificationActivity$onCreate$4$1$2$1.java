/*
 * Bound reference to VerificationActivity.finish: invoking it finishes the activity given at
 * construction and returns c15.a. It serves as the start gate's finish callback.
 */
package me.didit.sdk.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.c15;

final class VerificationActivity$onCreate$4$1$2$1 extends FunctionReferenceImpl implements Function0 {
    public VerificationActivity$onCreate$4$1$2$1(Object obj) {
        super(0, obj, VerificationActivity.class, "finish", "finish()V", 0);
    }

    @Override
    public final Object invoke() {
        ((VerificationActivity) this.receiver).finish();
        return c15.a;
    }
}
