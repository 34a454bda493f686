// Stands for the SDK's compiled lambdas of FaceStepView over the coordinator (an R8 lambda class): kind 0 the
// intro's continue, 1 the liveness web view ready, 2 the active liveness done.
package unnamed;

import me.didit.sdk.features.face.FaceCoordinator;
import me.didit.sdk.features.face.ui.FaceStepViewKt;

public final class FaceCoordinatorCallback implements ActionCallback {
    private final FaceCoordinator coordinator;
    private final byte kind;

    public FaceCoordinatorCallback(FaceCoordinator coordinator, byte kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return FaceStepViewKt.proceedFromIntro(coordinator);
            case 1:
                return FaceStepViewKt.webViewReady(coordinator);
            default:
                return FaceStepViewKt.activeLivenessComplete(coordinator);
        }
    }
}
