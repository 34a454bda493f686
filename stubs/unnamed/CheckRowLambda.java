// Stands for the SDK's compiled restart lambda of ProblemScreenKt.CheckRow (an R8 lambda group; this kind only): recompose it with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.ProblemScreenKt;

public final class CheckRowLambda implements BinaryFunction {
    private final String text;
    private final boolean checked;
    private final boolean checked1;
    private final int changed;
    private final int defaults;

    public CheckRowLambda(String text, boolean checked, boolean checked1, int changed, int defaults, byte kind) {
        this.text = text;
        this.checked = checked;
        this.checked1 = checked1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ProblemScreenKt.restartCheckRow(text, checked, checked1, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
