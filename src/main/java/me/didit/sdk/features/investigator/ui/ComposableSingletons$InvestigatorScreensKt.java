/*
 * Holds two shared wrappers, one for the spinner body and one for the unavailable-alert body. Each
 * is built once at class load with its own fixed integer key and exposed through a getter. Both
 * take a step state, a composer and a flags integer.
 */
package me.didit.sdk.features.investigator.ui;

import unnamed.ComposableSink;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$InvestigatorScreensKt {
    public static final ComposableSingletons$InvestigatorScreensKt INSTANCE = new ComposableSingletons$InvestigatorScreensKt();
    
    private static ThreeArgFunction lambda_1 = new ComposableSink(-1982603851, false, ComposableSingletons$InvestigatorScreensKt$1.INSTANCE);

    private static ThreeArgFunction lambda_2 = new ComposableSink(2035901356, false, ComposableSingletons$InvestigatorScreensKt$2.INSTANCE);

    public final ThreeArgFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ThreeArgFunction getLambda_2$sdk_core_release() {
        return lambda_2;
    }
}
