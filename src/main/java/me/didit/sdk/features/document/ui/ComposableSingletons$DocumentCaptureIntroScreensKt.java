/*
 * Holds the three composable callbacks of the capture intro screens in static fields, each wrapped
 * once in a ComposableSink with a fixed integer key and false. Because each getter returns the
 * stored field, callers get the same sink object on every call.
 */
package me.didit.sdk.features.document.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;

public final class ComposableSingletons$DocumentCaptureIntroScreensKt {
    public static final ComposableSingletons$DocumentCaptureIntroScreensKt INSTANCE = new ComposableSingletons$DocumentCaptureIntroScreensKt();

    /**
     * Wraps the callback that draws nothing, while the next two fields wrap the scan and upload
     * tiles. Each sink has its own distinct key.
     */
    private static BinaryFunction lambda_1 = new ComposableSink(-311135545, false, ComposableSingletons$DocumentCaptureIntroScreensKt$1.INSTANCE);

    private static BinaryFunction lambda_2 = new ComposableSink(-654590865, false, ComposableSingletons$DocumentCaptureIntroScreensKt$2.INSTANCE);

    private static BinaryFunction lambda_3 = new ComposableSink(1037565698, false, ComposableSingletons$DocumentCaptureIntroScreensKt$3.INSTANCE);

    /**
     * Returns the stored field without creating anything new, so repeated calls give identical
     * references.
     */
    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final BinaryFunction getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final BinaryFunction getLambda_3$sdk_core_release() {
        return lambda_3;
    }
}
