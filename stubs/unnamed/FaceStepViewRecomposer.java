// Stands for the SDK's compiled restart lambda of FaceStepView (an R8 lambda class): recompose it with the
// same arguments.
package unnamed;

import me.didit.sdk.features.face.FaceCoordinator;
import me.didit.sdk.features.face.ui.FaceStepViewKt;

public final class FaceStepViewRecomposer implements BinaryFunction {
    private final FaceCoordinator coordinator;
    private final int currentStep;
    private final int totalSteps;
    private final ActionCallback onClose;
    private final boolean showCaptured;
    private final int changedFlags;
    private final int defaultFlags;

    public FaceStepViewRecomposer(FaceCoordinator coordinator, int currentStep, int totalSteps, ActionCallback onClose,
            boolean showCaptured, int changedFlags, int defaultFlags) {
        this.coordinator = coordinator;
        this.currentStep = currentStep;
        this.totalSteps = totalSteps;
        this.onClose = onClose;
        this.showCaptured = showCaptured;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return FaceStepViewKt.recompose(coordinator, currentStep, totalSteps, onClose, showCaptured, changedFlags,
                defaultFlags, (Composer) composer, ((Integer) force).intValue());
    }
}
