/*
 * Builds a single jn0 wrapper around the shared verification text body once, at class load, and
 * hands out that same object from its getter.
 */
package me.didit.sdk.features.phone.ui;

import kotlin.jvm.functions.Function3;
import unnamed.jn0;

public final class ComposableSingletons$PhoneVerificationViewKt {
    public static final ComposableSingletons$PhoneVerificationViewKt INSTANCE;
    private static Function3 lambda_1;

    static {
        ComposableSingletons$PhoneVerificationViewKt singleton = new ComposableSingletons$PhoneVerificationViewKt();
        INSTANCE = singleton;
        ComposableSingletons$PhoneVerificationViewKt$1 content = ComposableSingletons$PhoneVerificationViewKt$1.INSTANCE;
        // The int and the false flag are fixed here; every getter call returns this one instance.
        jn0 lambda = new jn0(1579249030, false, content);
        lambda_1 = lambda;
    }

    public final Function3 getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
