// Stands for the SDK's compiled restart lambda of ProblemScreenKt.TriesLeftChip (an R8 lambda group; this kind only): recompose it with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.ProblemScreenKt;

public final class TriesLeftLambda implements BinaryFunction {
    private final int triesLeft;
    private final int changed;

    public TriesLeftLambda(int triesLeft, int changed, byte kind) {
        this.triesLeft = triesLeft;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ProblemScreenKt.restartTriesLeftChip(triesLeft, changed, (Composer) composer, ((Number) force).intValue());
    }
}
