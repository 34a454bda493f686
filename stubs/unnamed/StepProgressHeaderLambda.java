// Stands for the SDK's compiled restart lambda of ProblemScreenKt.StepProgressHeader: recompose it with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.ProblemScreenKt;

public final class StepProgressHeaderLambda implements BinaryFunction {
    private final ActionCallback onClose;
    private final int changed;
    private final int defaults;

    public StepProgressHeaderLambda(ActionCallback onClose, int changed, int defaults) {
        this.onClose = onClose;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ProblemScreenKt.restartStepProgressHeader(onClose, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
