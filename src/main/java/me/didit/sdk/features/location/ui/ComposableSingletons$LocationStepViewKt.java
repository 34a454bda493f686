/*
 * Holds ten shared content wrappers, each a ComposableSink with its own integer key around the
 * INSTANCE of one numbered content class, built once in the static initializer and handed out
 * through getters. The numbering is shifted: lambda_1 wraps $1, lambda_2 to lambda_9 wrap $3 to
 * $10, and lambda_10 wraps $2. lambda_5, lambda_6 and lambda_10 take a step state as well as the
 * composer, while the rest are two-argument rows.
 */
package me.didit.sdk.features.location.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$LocationStepViewKt {
    public static final ComposableSingletons$LocationStepViewKt INSTANCE;

    /**
     * Private and assigned only in the static block, so each getter returns the same object for
     * the life of the class.
     */
    private static BinaryFunction lambda_1;

    private static BinaryFunction lambda_2;

    private static BinaryFunction lambda_3;

    private static BinaryFunction lambda_4;

    private static ThreeArgFunction lambda_5;

    private static ThreeArgFunction lambda_6;

    private static BinaryFunction lambda_7;

    private static BinaryFunction lambda_8;

    private static BinaryFunction lambda_9;

    private static ThreeArgFunction lambda_10;

    static {
        // INSTANCE is set before the wrappers, but $2 reads lambda_7 to lambda_9 only when it is
        // invoked, after this block has run to the end.
        ComposableSingletons$LocationStepViewKt instance = new ComposableSingletons$LocationStepViewKt();
        INSTANCE = instance;
        lambda_1 = new ComposableSink(1040574476, false, ComposableSingletons$LocationStepViewKt$1.INSTANCE);
        lambda_2 = new ComposableSink(110564728, false, ComposableSingletons$LocationStepViewKt$3.INSTANCE);
        lambda_3 = new ComposableSink(-353550189, false, ComposableSingletons$LocationStepViewKt$4.INSTANCE);
        lambda_4 = new ComposableSink(583137107, false, ComposableSingletons$LocationStepViewKt$5.INSTANCE);
        lambda_5 = new ComposableSink(-1755699893, false, ComposableSingletons$LocationStepViewKt$6.INSTANCE);
        lambda_6 = new ComposableSink(-1980757150, false, ComposableSingletons$LocationStepViewKt$7.INSTANCE);
        lambda_7 = new ComposableSink(692442247, false, ComposableSingletons$LocationStepViewKt$8.INSTANCE);
        lambda_8 = new ComposableSink(-897195344, false, ComposableSingletons$LocationStepViewKt$9.INSTANCE);
        lambda_9 = new ComposableSink(2064972751, false, ComposableSingletons$LocationStepViewKt$10.INSTANCE);
        lambda_10 = new ComposableSink(-1892536629, false, ComposableSingletons$LocationStepViewKt$2.INSTANCE);
    }

    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ThreeArgFunction getLambda_10$sdk_core_release() {
        return lambda_10;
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

    public final ThreeArgFunction getLambda_5$sdk_core_release() {
        return lambda_5;
    }

    public final ThreeArgFunction getLambda_6$sdk_core_release() {
        return lambda_6;
    }

    public final BinaryFunction getLambda_7$sdk_core_release() {
        return lambda_7;
    }

    public final BinaryFunction getLambda_8$sdk_core_release() {
        return lambda_8;
    }

    public final BinaryFunction getLambda_9$sdk_core_release() {
        return lambda_9;
    }
}
