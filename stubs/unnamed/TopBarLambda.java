// Stands for the SDK's compiled restart lambda of ProblemScreenKt.StepTopBar (an R8 lambda group; this kind only): recompose it with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.ProblemScreenKt;

public final class TopBarLambda implements BinaryFunction {
    private final BinaryFunction header;
    private final int changed;

    public TopBarLambda(BinaryFunction header, int changed, byte kind) {
        this.header = header;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ProblemScreenKt.restartStepTopBar(header, changed, (Composer) composer, ((Number) force).intValue());
    }
}
