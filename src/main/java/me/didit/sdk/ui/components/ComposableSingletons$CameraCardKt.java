/*
 * Keeps one ComposableSink around the CameraCard icon callback, created at class initialization.
 * The getter hands out that shared instance.
 */
package me.didit.sdk.ui.components;

import unnamed.ComposableSink;
import unnamed.Func2;

public final class ComposableSingletons$CameraCardKt {
    public static final ComposableSingletons$CameraCardKt INSTANCE = new ComposableSingletons$CameraCardKt();
    private static Func2 lambda_1 = new ComposableSink(1549153164, false, ComposableSingletons$CameraCardKt$1.INSTANCE);

    public final Func2 getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
