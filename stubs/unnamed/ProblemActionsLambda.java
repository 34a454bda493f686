// Stands for the SDK's compiled restart lambda of ProblemScreenKt.ProblemActions (an R8 lambda group; this kind only): recompose it with the same arguments.
package unnamed;

import java.util.List;
import me.didit.sdk.ui.components.ProblemScreenKt;

public final class ProblemActionsLambda implements BinaryFunction {
    private final List list;
    private final int changed;

    public ProblemActionsLambda(List list, int changed, byte kind) {
        this.list = list;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ProblemScreenKt.restartProblemActions(list, changed, (Composer) composer, ((Number) force).intValue());
    }
}
