/*
 * Holds the three FaceIntroScreen composable bodies as process-wide singletons. Each body is
 * wrapped once, in the static initializer, in a ComposableSink with its own fixed integer key, and
 * the getters return those same wrapped instances on every call.
 */
package me.didit.sdk.features.face.ui;

import unnamed.ComposableSink;
import unnamed.BinaryFunction;

public final class ComposableSingletons$FaceIntroScreenKt {
    public static final ComposableSingletons$FaceIntroScreenKt INSTANCE = new ComposableSingletons$FaceIntroScreenKt();
    /**
     * Assigned only in the static initializer, so these fields are already set before any getter
     * can be called.
     */
    private static BinaryFunction lambda_1;
    private static BinaryFunction lambda_2;
    private static BinaryFunction lambda_3;

    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final BinaryFunction getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final BinaryFunction getLambda_3$sdk_core_release() {
        return lambda_3;
    }

    static {
        // Each ComposableSink receives a distinct constant key, false, and the singleton body.
        // Keeping the keys stable keeps each body's identity the same across recompositions.
        ComposableSingletons$FaceIntroScreenKt$1 first = ComposableSingletons$FaceIntroScreenKt$1.INSTANCE;
        lambda_1 = new ComposableSink(632454925, false, first);
        ComposableSingletons$FaceIntroScreenKt$2 second = ComposableSingletons$FaceIntroScreenKt$2.INSTANCE;
        lambda_2 = new ComposableSink(-950209382, false, second);
        ComposableSingletons$FaceIntroScreenKt$3 third = ComposableSingletons$FaceIntroScreenKt$3.INSTANCE;
        lambda_3 = new ComposableSink(424601531, false, third);
    }
}
