// Stands for the SDK's compiled default of ProblemScreenKt's LocalStepProgress (an R8 lambda group; kind 13 only): no progress.
package unnamed;

import me.didit.sdk.ui.components.ProblemScreenKt;

public final class StepProgressFactory implements kotlin.jvm.functions.Function0<Object> {
    public StepProgressFactory(byte kind) {
    }

    @Override
    public Object invoke() {
        return ProblemScreenKt.defaultStepProgress();
    }
}
