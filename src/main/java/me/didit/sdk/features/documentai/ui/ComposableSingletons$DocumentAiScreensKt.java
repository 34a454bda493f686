/*
 * Holds a single cached composable lambda that wraps the file-tile singleton. It is created once
 * in the static initializer, so every caller shares the same instance.
 */
package me.didit.sdk.features.documentai.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;

public final class ComposableSingletons$DocumentAiScreensKt {
    public static final ComposableSingletons$DocumentAiScreensKt INSTANCE = new ComposableSingletons$DocumentAiScreensKt();

    private static BinaryFunction lambda_1;

    static {
        ComposableSingletons$DocumentAiScreensKt$1 composableSingletons$DocumentAiScreensKt$1 = ComposableSingletons$DocumentAiScreensKt$1.INSTANCE;
        // The wrapper is built only here, and the getter simply returns it.
        lambda_1 = new ComposableSink(-1067649808, false, composableSingletons$DocumentAiScreensKt$1);
    }

    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
