// Stands for the SDK's compiled restart lambdas of the upload status pills (an R8 lambda group: kind 0 the error
// pill, kind 1 the processing pill): recompose the pill with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.UploadInlineStatusViewKt;

public final class PillUpdate implements BinaryFunction {
    private final String message;
    private final Modifier modifier;
    private final int changed;
    private final byte kind;

    public PillUpdate(String message, Modifier modifier, int changed, byte kind) {
        this.message = message;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int forced = ((Number) force).intValue();
        if (kind == 0) {
            return UploadInlineStatusViewKt.recomposeErrorPill(message, modifier, changed, (Composer) composer, forced);
        }
        return UploadInlineStatusViewKt.recomposeProcessingPill(message, modifier, changed, (Composer) composer, forced);
    }
}
