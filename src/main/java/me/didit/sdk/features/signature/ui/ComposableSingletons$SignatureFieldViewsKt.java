/*
 * Holds one shared Function3 for the signature field views. The static block builds it once at
 * class load by wrapping SignatureFieldViewsLambda.INSTANCE in a jn0, and getLambda_1 returns that
 * same object on every call.
 */
package me.didit.sdk.features.signature.ui;

import kotlin.jvm.functions.Function3;
import unnamed.jn0;

public final class ComposableSingletons$SignatureFieldViewsKt {

    public static final ComposableSingletons$SignatureFieldViewsKt INSTANCE = new ComposableSingletons$SignatureFieldViewsKt();

    private static Function3 lambda1;

    static {
        SignatureFieldViewsLambda content1 = SignatureFieldViewsLambda.INSTANCE;
        lambda1 = new jn0(-1989200615, false, content1);
    }

    public final Function3 getLambda_1$sdk_core_release() {
        return lambda1;
    }
}
