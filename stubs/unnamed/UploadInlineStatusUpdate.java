// Stands for the SDK's compiled restart lambda of UploadInlineStatusView (an R8 lambda group, kind 7): recompose it with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.UploadInlineStatusViewKt;
import me.didit.sdk.features.document.upload.UploadStatusState;

public final class UploadInlineStatusUpdate implements BinaryFunction {
    private final UploadStatusState state;
    private final String processingMessage;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;
    public UploadInlineStatusUpdate(UploadStatusState state, String processingMessage, Modifier modifier, int changed, int defaults, byte kind) {
        this.state = state;
        this.processingMessage = processingMessage;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return UploadInlineStatusViewKt.recomposeUploadInlineStatusView(state, processingMessage, modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
