/*
 * Holds one shared ComposableSink that wraps the AppLogo callback singleton. It is built when the
 * class initializes, and the getter returns that same object.
 */
package me.didit.sdk.ui.components;

import unnamed.ComposableSink;
import unnamed.Func4;

public final class ComposableSingletons$AppLogoKt {
    public static final ComposableSingletons$AppLogoKt INSTANCE = new ComposableSingletons$AppLogoKt();
    private static Func4 lambda_1 = new ComposableSink(-1037780473, false, ComposableSingletons$AppLogoKt$1.INSTANCE);

    public final Func4 getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
