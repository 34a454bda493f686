/*
 * Keeps the settings-mark callback in one static ComposableSink with a fixed key, and hands out
 * that same instance through its getter.
 */
package me.didit.sdk.features.document.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;

public final class ComposableSingletons$DocumentSelectionScreenKt {
    public static final ComposableSingletons$DocumentSelectionScreenKt INSTANCE = new ComposableSingletons$DocumentSelectionScreenKt();

    private static BinaryFunction lambda_1 = new ComposableSink(766861222, false, ComposableSingletons$DocumentSelectionScreenKt$1.INSTANCE);

    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
