// Stands for the SDK's compiled restart lambdas (an R8 lambda group; kind 3 is ChoiceTile's): recompose with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.ChooseIdScreenKt;

public final class TileLambda implements BinaryFunction {
    private final int icon;
    private final int changed;

    public TileLambda(int icon, int changed, byte kind) {
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ChooseIdScreenKt.choiceTileEntry(icon, changed, (Composer) composer, ((Number) force).intValue());
    }
}
