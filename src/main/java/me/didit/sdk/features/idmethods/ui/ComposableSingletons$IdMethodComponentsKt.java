/*
 * Builds one jn0 wrapper around IdMethodComponentPreview when the class is initialized, and hands
 * that same object to every caller of the getter.
 */
package me.didit.sdk.features.idmethods.ui;

import unnamed.jn0;
import unnamed.BinaryFunction;

public final class ComposableSingletons$IdMethodComponentsKt {
    public static final ComposableSingletons$IdMethodComponentsKt INSTANCE = new ComposableSingletons$IdMethodComponentsKt();
    private static BinaryFunction lambda1;

    static {
        IdMethodComponentPreview idMethodComponentPreview = IdMethodComponentPreview.INSTANCE;
        lambda1 = new jn0(-509167570, false, idMethodComponentPreview);
    }

    /**
     * Returns the field set in the static block, which nothing in this class reassigns.
     */
    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda1;
    }
}
