/*
 * Holds one shared ComposableSink around the ThinkingText string callback. It is created at class
 * initialization, and the getter returns it each time.
 */
package me.didit.sdk.ui.components;

import unnamed.ComposableSink;
import unnamed.Func3;

public final class ComposableSingletons$ThinkingTextKt {
    public static final ComposableSingletons$ThinkingTextKt INSTANCE = new ComposableSingletons$ThinkingTextKt();
    private static Func3 lambda_1 = new ComposableSink(144937123, false, ComposableSingletons$ThinkingTextKt$1.INSTANCE);

    public final Func3 getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
