/*
 * Caches two composable lambdas for the document AI step view: the OK-label content and the
 * error-title content. Each is wrapped once in the static initializer and handed out through its
 * getter. Because the fields are assigned only there, every call returns the same two instances.
 */
package me.didit.sdk.features.documentai.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$DocumentAiStepViewKt {
    public static final ComposableSingletons$DocumentAiStepViewKt INSTANCE = new ComposableSingletons$DocumentAiStepViewKt();

    private static ThreeArgFunction lambda_1;

    private static BinaryFunction lambda_2;

    static {
        // The three-argument OK-label lambda goes into lambda_1 and the two-argument error-title
        // lambda into lambda_2, each under its own numeric key.
        ComposableSingletons$DocumentAiStepViewKt$1 composableSingletons$DocumentAiStepViewKt$1 = ComposableSingletons$DocumentAiStepViewKt$1.INSTANCE;
        lambda_1 = new ComposableSink(-20316408, false, composableSingletons$DocumentAiStepViewKt$1);
        ComposableSingletons$DocumentAiStepViewKt$2 composableSingletons$DocumentAiStepViewKt$2 = ComposableSingletons$DocumentAiStepViewKt$2.INSTANCE;
        lambda_2 = new ComposableSink(901008194, false, composableSingletons$DocumentAiStepViewKt$2);
    }

    public final ThreeArgFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final BinaryFunction getLambda_2$sdk_core_release() {
        return lambda_2;
    }
}
