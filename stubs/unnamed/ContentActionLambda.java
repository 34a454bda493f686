// Stands for the SDK's compiled restart lambdas (an R8 lambda group; kind 0 is DocumentGetReadyScreen's): recompose
// the screen with the same arguments.
package unnamed;

import me.didit.sdk.features.document.ui.DocumentCaptureIntroScreensKt;

public final class ContentActionLambda implements BinaryFunction {
    private final BinaryFunction onContinue;
    private final ActionCallback onAction;
    private final int changed;

    public ContentActionLambda(BinaryFunction onContinue, ActionCallback onAction, int changed, byte kind) {
        this.onContinue = onContinue;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentCaptureIntroScreensKt.callDocumentGetReadyScreen(onContinue, onAction, changed, (Composer) composer,
                ((Number) force).intValue());
    }
}
