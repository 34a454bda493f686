// Stands for the SDK's compiled restart lambda of ProblemScreenKt.LiveLine (an R8 lambda group; this kind only): recompose it with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.ProblemScreenKt;

public final class LiveLineLambda implements BinaryFunction {
    private final String text;
    private final int changed;

    public LiveLineLambda(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ProblemScreenKt.restartLiveLine(text, changed, (Composer) composer, ((Number) force).intValue());
    }
}
