/*
 * Holds the three shared ComposableSinks for the exit-confirmation dialog. One three-argument
 * wrapper holds the exit-label callback, and two two-argument wrappers hold the title and
 * description callbacks. Each is built once at class initialization with its own fixed int key and
 * false, and each getter returns its stored instance.
 */
package me.didit.sdk.ui.components;

import unnamed.ComposableSink;
import unnamed.Func2;
import unnamed.Func3;

public final class ComposableSingletons$ExitConfirmationDialogKt {
    public static final ComposableSingletons$ExitConfirmationDialogKt INSTANCE = new ComposableSingletons$ExitConfirmationDialogKt();
    private static Func3 lambda_1 = new ComposableSink(649371918, false, ComposableSingletons$ExitConfirmationDialogKt$1.INSTANCE);
    private static Func2 lambda_2 = new ComposableSink(-1501552789, false, ComposableSingletons$ExitConfirmationDialogKt$2.INSTANCE);
    private static Func2 lambda_3 = new ComposableSink(1345407660, false, ComposableSingletons$ExitConfirmationDialogKt$3.INSTANCE);

    public final Func3 getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final Func2 getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final Func2 getLambda_3$sdk_core_release() {
        return lambda_3;
    }
}
