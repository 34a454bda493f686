/*
 * Keeps the five shared bodies of the document upload screen, each wrapped once in a
 * ComposableSink with its own fixed integer and a false flag. The static initializer builds all
 * five when the class is initialized, and the getters only return the stored wrappers. Every
 * caller therefore receives the same wrapper instance for a given body for as long as the class
 * stays loaded.
 */
package me.didit.sdk.features.kyb.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$DocumentUploadScreenKt {
    public static final ComposableSingletons$DocumentUploadScreenKt INSTANCE = new ComposableSingletons$DocumentUploadScreenKt();
    /**
     * Fields 1 and 5 hold two-argument bodies taking a composer and a mask, and fields 2 to 4 hold
     * three-argument bodies that also take a row scope.
     */
    private static BinaryFunction lambda_1;
    private static ThreeArgFunction lambda_2;
    private static ThreeArgFunction lambda_3;
    private static ThreeArgFunction lambda_4;
    private static BinaryFunction lambda_5;

    static {
        // Each body's INSTANCE is read before it is wrapped, so its class is initialized first. A
        // new ComposableSink is created here and nowhere else, one per body.
        ComposableSingletons$DocumentUploadScreenKt$1 composableSingletons$DocumentUploadScreenKt$1 = ComposableSingletons$DocumentUploadScreenKt$1.INSTANCE;
        lambda_1 = new ComposableSink(-1005099680, false, composableSingletons$DocumentUploadScreenKt$1);
        ComposableSingletons$DocumentUploadScreenKt$2 composableSingletons$DocumentUploadScreenKt$2 = ComposableSingletons$DocumentUploadScreenKt$2.INSTANCE;
        lambda_2 = new ComposableSink(-2022328616, false, composableSingletons$DocumentUploadScreenKt$2);
        ComposableSingletons$DocumentUploadScreenKt$3 composableSingletons$DocumentUploadScreenKt$3 = ComposableSingletons$DocumentUploadScreenKt$3.INSTANCE;
        lambda_3 = new ComposableSink(797594001, false, composableSingletons$DocumentUploadScreenKt$3);
        ComposableSingletons$DocumentUploadScreenKt$4 composableSingletons$DocumentUploadScreenKt$4 = ComposableSingletons$DocumentUploadScreenKt$4.INSTANCE;
        lambda_4 = new ComposableSink(-1397634865, false, composableSingletons$DocumentUploadScreenKt$4);
        ComposableSingletons$DocumentUploadScreenKt$5 composableSingletons$DocumentUploadScreenKt$5 = ComposableSingletons$DocumentUploadScreenKt$5.INSTANCE;
        lambda_5 = new ComposableSink(2047777483, false, composableSingletons$DocumentUploadScreenKt$5);
    }

    /**
     * These getters never build anything, so repeated calls return the identical wrapper created
     * in the static block.
     */
    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ThreeArgFunction getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final ThreeArgFunction getLambda_3$sdk_core_release() {
        return lambda_3;
    }

    public final ThreeArgFunction getLambda_4$sdk_core_release() {
        return lambda_4;
    }

    public final BinaryFunction getLambda_5$sdk_core_release() {
        return lambda_5;
    }
}
