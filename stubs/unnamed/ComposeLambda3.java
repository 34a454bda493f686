// Stands for the SDK's compiled restart lambda of AppLogoKt.DiditColoredLogo: recompose it with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.AppLogoKt;

public final class ComposeLambda3 implements BinaryFunction {
    private final Modifier2 modifier;
    private final float height;
    private final int changed;
    private final int defaults;

    public ComposeLambda3(Modifier2 modifier, float height, int changed, int defaults) {
        this.modifier = modifier;
        this.height = height;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return AppLogoKt.diditColoredLogoRestart(height, modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
