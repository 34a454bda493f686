/*
 * Holds one shared composable lambda. It is created once in a static field, draws the
 * step-progress header through DataReviewStepProgressLambda, and every call to the getter returns
 * that same instance.
 */
package me.didit.sdk.features.document.review;

import unnamed.ComposableSink;
import unnamed.BinaryFunction;

public final class ComposableSingletons$DataReviewScreenKt {
    public static final ComposableSingletons$DataReviewScreenKt INSTANCE = new ComposableSingletons$DataReviewScreenKt();

    private static BinaryFunction lambda_1 = new ComposableSink(535052454, false, DataReviewStepProgressLambda.INSTANCE);

    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
