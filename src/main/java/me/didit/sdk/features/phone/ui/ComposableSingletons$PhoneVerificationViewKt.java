package me.didit.sdk.features.phone.ui;

import unnamed.jn0;
import unnamed.oz1;

public final class ComposableSingletons$PhoneVerificationViewKt {
    public static final ComposableSingletons$PhoneVerificationViewKt INSTANCE;
    /**
     * Assigned only in the static initializer, so every caller gets the same wrapper.
     */
    private static oz1 lambda_1;

    static {
        ComposableSingletons$PhoneVerificationViewKt singleton = new ComposableSingletons$PhoneVerificationViewKt();
        INSTANCE = singleton;
        ComposableSingletons$PhoneVerificationViewKt$1 content = ComposableSingletons$PhoneVerificationViewKt$1.INSTANCE;
        jn0 lambda = new jn0(1579249030, false, content);
        lambda_1 = lambda;
    }

    /**
     * Returns the same object on every call.
     */
    public final oz1 getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
