/*
 * Builds two jn0 wrappers once, at class load, one around each shared poa text body (change
 * country and see accepted), and returns those same objects from its getters.
 */
package me.didit.sdk.features.poa.ui;

import kotlin.jvm.functions.Function3;
import unnamed.jn0;

public final class ComposableSingletons$PoaScreensKt {
    public static final ComposableSingletons$PoaScreensKt INSTANCE;
    private static Function3 lambda_1;
    private static Function3 lambda_2;

    static {
        ComposableSingletons$PoaScreensKt singleton = new ComposableSingletons$PoaScreensKt();
        INSTANCE = singleton;
        // Reading INSTANCE runs the body class's own static block first.
        ComposableSingletons$PoaScreensKt$1 content1 = ComposableSingletons$PoaScreensKt$1.INSTANCE;
        // Each wrapper gets its own fixed int, and both pass false.
        jn0 lambda1 = new jn0(-171312973, false, content1);
        lambda_1 = lambda1;
        ComposableSingletons$PoaScreensKt$2 content2 = ComposableSingletons$PoaScreensKt$2.INSTANCE;
        jn0 lambda2 = new jn0(-509838776, false, content2);
        lambda_2 = lambda2;
    }

    public final Function3 getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final Function3 getLambda_2$sdk_core_release() {
        return lambda_2;
    }
}
