// Stands for the SDK's compiled restart lambda of AppLogoKt.AppLogoSmall (an R8 lambda group; kind 0 only): recompose
// it with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.AppLogoKt;

public final class ComposeLambda1 implements BinaryFunction {
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public ComposeLambda1(Modifier2 modifier, int changed, int defaults, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return AppLogoKt.appLogoSmallRestart(modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
