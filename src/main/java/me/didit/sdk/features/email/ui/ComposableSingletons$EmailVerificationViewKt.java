/*
 * Holds two shared content lambdas for the email verification view, each wrapping the INSTANCE of
 * the matching numbered class in a ComposableSink with a fixed int key and a false flag. Both are
 * created once when the class loads, and each getter returns the same object on every call.
 */
package me.didit.sdk.features.email.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$EmailVerificationViewKt {
    public static final ComposableSingletons$EmailVerificationViewKt INSTANCE = new ComposableSingletons$EmailVerificationViewKt();
    private static ThreeArgFunction lambda1 = new ComposableSink(-191138331, false, ComposableSingletons$EmailVerificationViewKt$1.INSTANCE);
    private static BinaryFunction lambda2 = new ComposableSink(931624717, false, ComposableSingletons$EmailVerificationViewKt$2.INSTANCE);

    public ComposableSingletons$EmailVerificationViewKt() {
    }

    public final ThreeArgFunction getLambda_1$sdk_core_release() {
        return lambda1;
    }

    public final BinaryFunction getLambda_2$sdk_core_release() {
        return lambda2;
    }
}
