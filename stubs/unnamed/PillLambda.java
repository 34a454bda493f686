// Stands for the SDK's compiled restart lambdas (an R8 lambda group; kind 0 is ChoicePill's): recompose with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.ChooseIdScreenKt;

public final class PillLambda implements BinaryFunction {
    private final String text;
    private final int changed;

    public PillLambda(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ChooseIdScreenKt.choicePillEntry(text, changed, (Composer) composer, ((Number) force).intValue());
    }
}
