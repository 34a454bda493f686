// Stands for the SDK's compiled restart lambdas (an R8 lambda group; kind 0 is the guide overlay's SideTag): recompose
// with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.DocumentGuideOverlayKt;

public final class SideTagLambda implements BinaryFunction {
    private final boolean isBackSide;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public SideTagLambda(boolean isBackSide, Modifier2 modifier, int changed, int defaults, byte kind) {
        this.isBackSide = isBackSide;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentGuideOverlayKt.SideTagRestart(isBackSide, modifier, changed, defaults, (Composer) composer,
                ((Number) force).intValue());
    }
}
