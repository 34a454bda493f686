/*
 * Keeps the camera-switch icon callback in one static ComposableSink with a fixed key.
 * getLambda_1$sdk_core_release returns that same instance on every call.
 */
package me.didit.sdk.features.document.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;

public final class ComposableSingletons$DocumentCaptureScreenKt {
    public static final ComposableSingletons$DocumentCaptureScreenKt INSTANCE = new ComposableSingletons$DocumentCaptureScreenKt();

    private static BinaryFunction lambda_1 = new ComposableSink(-1601675433, false, ComposableSingletons$DocumentCaptureScreenKt$1.INSTANCE);

    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
