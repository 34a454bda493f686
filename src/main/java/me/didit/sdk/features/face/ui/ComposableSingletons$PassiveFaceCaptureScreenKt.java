/*
 * Holds the three PassiveFaceCaptureScreen composable bodies as singletons: the camera-switch
 * icon, the preparing-camera column and the back icon. The static initializer wraps each in a
 * ComposableSink with a fixed key. The getters always return those same instances, and the second
 * one is typed as a three-argument function because it needs a column scope.
 */
package me.didit.sdk.features.face.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$PassiveFaceCaptureScreenKt {
    public static final ComposableSingletons$PassiveFaceCaptureScreenKt INSTANCE = new ComposableSingletons$PassiveFaceCaptureScreenKt();
    private static BinaryFunction lambda_1;
    /**
     * Typed ThreeArgFunction rather than BinaryFunction because its body also receives the
     * ColumnScope it draws into.
     */
    private static ThreeArgFunction lambda_2;
    private static BinaryFunction lambda_3;

    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ThreeArgFunction getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final BinaryFunction getLambda_3$sdk_core_release() {
        return lambda_3;
    }

    static {
        // Each body gets a distinct constant key and false. These wrappers are created once per
        // class load and shared by every caller of the getters.
        ComposableSingletons$PassiveFaceCaptureScreenKt$1 first = ComposableSingletons$PassiveFaceCaptureScreenKt$1.INSTANCE;
        lambda_1 = new ComposableSink(2110147890, false, first);
        ComposableSingletons$PassiveFaceCaptureScreenKt$2 second = ComposableSingletons$PassiveFaceCaptureScreenKt$2.INSTANCE;
        lambda_2 = new ComposableSink(-1818269535, false, second);
        ComposableSingletons$PassiveFaceCaptureScreenKt$3 third = ComposableSingletons$PassiveFaceCaptureScreenKt$3.INSTANCE;
        lambda_3 = new ComposableSink(-1525388931, false, third);
    }
}
