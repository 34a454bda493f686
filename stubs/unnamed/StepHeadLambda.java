// Stands for the SDK's compiled restart lambda of ProblemScreenKt.StepHead (an R8 lambda group; this kind only): recompose it with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.ProblemScreenKt;

public final class StepHeadLambda implements BinaryFunction {
    private final String title;
    private final String lede;
    private final int changed;

    public StepHeadLambda(String title, String lede, int changed, byte kind) {
        this.title = title;
        this.lede = lede;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ProblemScreenKt.restartStepHead(title, lede, changed, (Composer) composer, ((Number) force).intValue());
    }
}
