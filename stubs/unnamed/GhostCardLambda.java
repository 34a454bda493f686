// Stands for the SDK's compiled restart lambdas (an R8 lambda group; kind 3 is the guide overlay's GhostCard): recompose
// with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.DocumentGuideOverlayKt;

public final class GhostCardLambda implements BinaryFunction {
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public GhostCardLambda(Modifier2 modifier, int changed, int defaults, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentGuideOverlayKt.GhostCardRestart(modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
