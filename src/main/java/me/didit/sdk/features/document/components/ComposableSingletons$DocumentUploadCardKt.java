/*
 * Holds the two DocumentUploadCard delete-icon bodies as ComposableSink wrappers created once at
 * class load. Each has its own integer constant, and the getters return the same objects every
 * time.
 */
package me.didit.sdk.features.document.components;

import unnamed.ComposableSink;
import unnamed.BinaryFunction;

public final class ComposableSingletons$DocumentUploadCardKt {
    public static final ComposableSingletons$DocumentUploadCardKt INSTANCE = new ComposableSingletons$DocumentUploadCardKt();
    /**
     * Both fields are BinaryFunction because both bodies take only the composer and flags.
     */
    private static BinaryFunction lambda_1 = new ComposableSink(1724580659, false, ComposableSingletons$DocumentUploadCardKt$1.INSTANCE);
    private static BinaryFunction lambda_2 = new ComposableSink(982555695, false, ComposableSingletons$DocumentUploadCardKt$2.INSTANCE);

    public ComposableSingletons$DocumentUploadCardKt() {
    }

    /**
     * Each getter returns its stored wrapper unchanged.
     */
    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final BinaryFunction getLambda_2$sdk_core_release() {
        return lambda_2;
    }
}
