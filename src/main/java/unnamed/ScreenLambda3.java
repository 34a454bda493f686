/*
 * A no-argument callback that captures three mutable state holders. When invoked, it passes them
 * in constructor order to one of two reset functions chosen by kind.
 */
package unnamed;

import me.didit.sdk.features.idmethods.ui.IdMethodsUiJoinKt;
import me.didit.sdk.features.sandbox.ui.SandboxUiJoinKt;

public final class ScreenLambda3 implements ActionCallback {

    public final byte kind;

    public final MutableStateHolder argOne;
    public final MutableStateHolder argTwo;
    public final MutableStateHolder argThree;

    /**
     * kind comes last; 0 routes to resetSelfieCapture, and any other byte, such as 1, routes to
     * resetPickerIfIdle.
     */
    public ScreenLambda3(MutableStateHolder capturedValues, MutableStateHolder flowState, MutableStateHolder navigation, byte kind) {
        this.kind = kind;
        this.argOne = capturedValues;
        this.argTwo = flowState;
        this.argThree = navigation;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return IdMethodsUiJoinKt.resetSelfieCapture(argOne, argTwo, argThree);
            default:
                return SandboxUiJoinKt.resetPickerIfIdle(argOne, argTwo, argThree);
        }
    }
}
