/*
 * Holds the three DocumentProgressScreens lambda bodies as ComposableSink wrappers created once at
 * class load. Lambdas 1 and 3 are two-argument header bodies, and lambda 2 is the three-argument
 * body that takes a BankStepState receiver and draws the photo-received box. The getters hand out
 * the same objects on every call.
 */
package me.didit.sdk.features.document.components;

import unnamed.ComposableSink;
import unnamed.BinaryFunction;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$DocumentProgressScreensKt {
    public static final ComposableSingletons$DocumentProgressScreensKt INSTANCE = new ComposableSingletons$DocumentProgressScreensKt();
    /**
     * Each wrapper pairs a distinct integer constant and false with the INSTANCE of its $n class.
     */
    private static BinaryFunction lambda_1 = new ComposableSink(-1480451399, false, ComposableSingletons$DocumentProgressScreensKt$1.INSTANCE);
    private static ThreeArgFunction lambda_2 = new ComposableSink(444363470, false, ComposableSingletons$DocumentProgressScreensKt$2.INSTANCE);
    private static BinaryFunction lambda_3 = new ComposableSink(-730722856, false, ComposableSingletons$DocumentProgressScreensKt$3.INSTANCE);

    public ComposableSingletons$DocumentProgressScreensKt() {
    }

    /**
     * Each getter returns the stored wrapper unchanged.
     */
    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ThreeArgFunction getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final BinaryFunction getLambda_3$sdk_core_release() {
        return lambda_3;
    }
}
