/*
 * Holds the five composable callbacks of the upload screen in static fields, each wrapped once in
 * a ComposableSink with its own fixed key and false. The first, second and fourth callbacks are
 * exposed as ThreeArgFunction and take a ColumnScope. The third and fifth are exposed as
 * BinaryFunction. Each getter returns its stored field, so callers always receive the same sink.
 */
package me.didit.sdk.features.document.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$DocumentUploadScreenKt {
    public static final ComposableSingletons$DocumentUploadScreenKt INSTANCE = new ComposableSingletons$DocumentUploadScreenKt();

    /**
     * Wraps the photo-library text callback, and the next field wraps the browse-files text
     * callback. Both are declared as ThreeArgFunction because their callbacks take a scope
     * argument.
     */
    private static ThreeArgFunction lambda_1 = new ComposableSink(-396300990, false, ComposableSingletons$DocumentUploadScreenKt$1.INSTANCE);

    private static ThreeArgFunction lambda_2 = new ComposableSink(1888394180, false, ComposableSingletons$DocumentUploadScreenKt$2.INSTANCE);

    /**
     * Wraps the upload-from text callback, declared as BinaryFunction because it takes only a
     * composer and a change value.
     */
    private static BinaryFunction lambda_3 = new ComposableSink(1128006984, false, ComposableSingletons$DocumentUploadScreenKt$3.INSTANCE);

    /**
     * Wraps the common_ok text callback, which takes a scope argument, while the next field wraps
     * the error_title callback, which takes only a composer and a change value.
     */
    private static ThreeArgFunction lambda_4 = new ComposableSink(1742538883, false, ComposableSingletons$DocumentUploadScreenKt$4.INSTANCE);

    private static BinaryFunction lambda_5 = new ComposableSink(-1028120439, false, ComposableSingletons$DocumentUploadScreenKt$5.INSTANCE);

    /**
     * Returns the stored field without allocation, so repeated calls give identical references.
     */
    public final ThreeArgFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ThreeArgFunction getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final BinaryFunction getLambda_3$sdk_core_release() {
        return lambda_3;
    }

    public final ThreeArgFunction getLambda_4$sdk_core_release() {
        return lambda_4;
    }

    public final BinaryFunction getLambda_5$sdk_core_release() {
        return lambda_5;
    }
}
