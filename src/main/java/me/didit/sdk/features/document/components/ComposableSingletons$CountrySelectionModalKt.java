/*
 * Holds the three CountrySelectionModal lambda bodies as ComposableSink wrappers created once at
 * class load. They are the cancel icon, the divider item and the upper-cased header item, taken
 * from the $1, $2 and $3 singletons. The getters return the same objects on every call.
 */
package me.didit.sdk.features.document.components;

import unnamed.ComposableSink;
import unnamed.BinaryFunction;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$CountrySelectionModalKt {
    public static final ComposableSingletons$CountrySelectionModalKt INSTANCE = new ComposableSingletons$CountrySelectionModalKt();
    /**
     * lambda_1 is a two-argument body, while lambda_2 and lambda_3 are three-argument lazy-item
     * bodies. Each field type matches its body's shape.
     */
    private static BinaryFunction lambda_1 = new ComposableSink(-989699829, false, ComposableSingletons$CountrySelectionModalKt$1.INSTANCE);
    private static ThreeArgFunction lambda_2 = new ComposableSink(1853901510, false, ComposableSingletons$CountrySelectionModalKt$2.INSTANCE);
    private static ThreeArgFunction lambda_3 = new ComposableSink(778111941, false, ComposableSingletons$CountrySelectionModalKt$3.INSTANCE);

    public ComposableSingletons$CountrySelectionModalKt() {
    }

    /**
     * Each getter returns its stored wrapper unchanged.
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
}
