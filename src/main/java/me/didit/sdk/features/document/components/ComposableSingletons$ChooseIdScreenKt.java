/*
 * Holds the three ChooseIdScreen lambda bodies, each wrapped once in a ComposableSink when the
 * class loads, with an integer constant and false. Callers get the same wrapper on every access.
 * The wrapped bodies are the INSTANCE singletons of the $1, $2 and $3 classes.
 */
package me.didit.sdk.features.document.components;

import unnamed.ComposableSink;
import unnamed.BinaryFunction;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$ChooseIdScreenKt {
    public static final ComposableSingletons$ChooseIdScreenKt INSTANCE = new ComposableSingletons$ChooseIdScreenKt();
    /**
     * lambda_1 takes a ChooseWallet receiver, so it is typed ThreeArgFunction, while lambda_2 and
     * lambda_3 take only the composer and flags, so they are typed BinaryFunction.
     */
    private static ThreeArgFunction lambda_1 = new ComposableSink(-722546866, false, ComposableSingletons$ChooseIdScreenKt$1.INSTANCE);
    private static BinaryFunction lambda_2 = new ComposableSink(-269800064, false, ComposableSingletons$ChooseIdScreenKt$2.INSTANCE);
    private static BinaryFunction lambda_3 = new ComposableSink(-1471883619, false, ComposableSingletons$ChooseIdScreenKt$3.INSTANCE);

    public ComposableSingletons$ChooseIdScreenKt() {
    }

    /**
     * Each getter returns the stored wrapper and never builds a new one.
     */
    public final ThreeArgFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final BinaryFunction getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final BinaryFunction getLambda_3$sdk_core_release() {
        return lambda_3;
    }
}
