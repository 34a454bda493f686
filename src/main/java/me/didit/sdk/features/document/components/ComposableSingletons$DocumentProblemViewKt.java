/*
 * Holds the six DocumentProblemView lambda bodies, each wrapped once in a ComposableSink at class
 * load with an integer constant and false. Lambdas 1 and 3 both draw the step progress header.
 * Lambdas 2 and 4 draw problem marks: the alert in the REVIEW tone and the ban in the NEUTRAL
 * tone. Lambdas 5 and 6 draw the upload and passport choice tiles.
 */
package me.didit.sdk.features.document.components;

import unnamed.ComposableSink;
import unnamed.BinaryFunction;

public final class ComposableSingletons$DocumentProblemViewKt {
    public static final ComposableSingletons$DocumentProblemViewKt INSTANCE = new ComposableSingletons$DocumentProblemViewKt();
    /**
     * All six bodies take only the composer and flags, so every field is a BinaryFunction. Each
     * field pairs a distinct constant with the INSTANCE of the matching $n class, so lambdas 1 and
     * 3 stay separate objects even though they draw the same header.
     */
    private static BinaryFunction lambda_1 = new ComposableSink(86676825, false, ComposableSingletons$DocumentProblemViewKt$1.INSTANCE);
    private static BinaryFunction lambda_2 = new ComposableSink(809967258, false, ComposableSingletons$DocumentProblemViewKt$2.INSTANCE);
    private static BinaryFunction lambda_3 = new ComposableSink(-222230972, false, ComposableSingletons$DocumentProblemViewKt$3.INSTANCE);
    private static BinaryFunction lambda_4 = new ComposableSink(743331845, false, ComposableSingletons$DocumentProblemViewKt$4.INSTANCE);
    private static BinaryFunction lambda_5 = new ComposableSink(150570244, false, ComposableSingletons$DocumentProblemViewKt$5.INSTANCE);
    private static BinaryFunction lambda_6 = new ComposableSink(159370171, false, ComposableSingletons$DocumentProblemViewKt$6.INSTANCE);

    public ComposableSingletons$DocumentProblemViewKt() {
    }

    /**
     * Each getter returns its stored wrapper and never builds a new one.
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

    public final BinaryFunction getLambda_4$sdk_core_release() {
        return lambda_4;
    }

    public final BinaryFunction getLambda_5$sdk_core_release() {
        return lambda_5;
    }

    public final BinaryFunction getLambda_6$sdk_core_release() {
        return lambda_6;
    }
}
