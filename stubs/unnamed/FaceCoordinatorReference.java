// Stands for the SDK's compiled lambda of FaceStepView (an R8 lambda class, kind 3): the active liveness
// error (type, message) handed to the coordinator.
package unnamed;

import me.didit.sdk.features.face.FaceCoordinator;
import me.didit.sdk.features.face.ui.FaceStepViewKt;

public final class FaceCoordinatorReference implements BinaryFunction {
    private final FaceCoordinator coordinator;

    public FaceCoordinatorReference(FaceCoordinator coordinator, byte kind) {
        this.coordinator = coordinator;
    }

    @Override
    public Object invoke(Object type, Object message) {
        return FaceStepViewKt.activeLivenessError(coordinator, (String) type, (String) message);
    }
}
