// Stands for the SDK's compiled restart lambdas (an R8 lambda group; kind 2 is ExampleTile's): recompose with the same
// arguments.
package unnamed;

import me.didit.sdk.features.document.components.DocumentProblemViewKt;

public final class TileRestart implements BinaryFunction {
    private final Modifier2 modifier;
    private final boolean ok;
    private final String label;
    private final BinaryFunction canvasContent;
    private final int changed;

    public TileRestart(Modifier2 modifier, boolean ok, String label, BinaryFunction canvasContent, int changed, byte kind) {
        this.modifier = modifier;
        this.ok = ok;
        this.label = label;
        this.canvasContent = canvasContent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentProblemViewKt.restartExampleTile(modifier, ok, label, canvasContent, changed, (Composer) composer,
                ((Number) force).intValue());
    }
}
