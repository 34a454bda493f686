/*
 * Keeps two shared ComposableSinks, each wrapping one of the FlowShell callback singletons with
 * its own int key. Both are made when the class initializes, and the getters return them
 * unchanged.
 */
package me.didit.sdk.ui.components;

import unnamed.ComposableSink;
import unnamed.Func3;

public final class ComposableSingletons$FlowShellKt {
    public static final ComposableSingletons$FlowShellKt INSTANCE = new ComposableSingletons$FlowShellKt();
    private static Func3 lambda_1 = new ComposableSink(-123973105, false, ComposableSingletons$FlowShellKt$1.INSTANCE);
    private static Func3 lambda_2 = new ComposableSink(-395122820, false, ComposableSingletons$FlowShellKt$2.INSTANCE);

    public final Func3 getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final Func3 getLambda_2$sdk_core_release() {
        return lambda_2;
    }
}
