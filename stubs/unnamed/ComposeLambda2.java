// Stands for the SDK's compiled restart lambda of AppLogoKt's DiditLogoFallback: recompose it with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.AppLogoKt;

public final class ComposeLambda2 implements BinaryFunction {
    private final float height;
    private final int changed;
    private final int defaults;
    private final long surface1;
    private final Modifier2 modifier;

    public ComposeLambda2(float height, int changed, int defaults, long surface1, Modifier2 modifier) {
        this.height = height;
        this.changed = changed;
        this.defaults = defaults;
        this.surface1 = surface1;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return AppLogoKt.diditLogoFallbackRestart(height, surface1, modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
