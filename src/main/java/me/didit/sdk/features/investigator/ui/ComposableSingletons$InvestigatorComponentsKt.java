/*
 * Holds one shared wrapper around the tile-drawing body. The wrapper is created once at class load
 * with a fixed integer key and returned by the getter.
 */
package me.didit.sdk.features.investigator.ui;

import unnamed.ComposableSink;
import unnamed.BinaryFunction;

public final class ComposableSingletons$InvestigatorComponentsKt {
    public static final ComposableSingletons$InvestigatorComponentsKt INSTANCE = new ComposableSingletons$InvestigatorComponentsKt();
    
    private static BinaryFunction lambda_1 = new ComposableSink(649825989, false, ComposableSingletons$InvestigatorComponentsKt$1.INSTANCE);

    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
