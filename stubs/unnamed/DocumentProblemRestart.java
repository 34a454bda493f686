// Stands for the SDK's compiled restart lambdas of DocumentProblemView (an R8 lambda group: kind 0 the end of the body,
// 1 the early return with no problem, 2 the return after the out-of-tries view): recompose with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.DocumentProblemViewKt;
import me.didit.sdk.features.document.upload.UploadStatusState;

public final class DocumentProblemRestart implements BinaryFunction {
    private final UploadStatusState state;
    private final ActionCallback onTryAction;
    private final int changed;
    private final byte kind;

    public DocumentProblemRestart(UploadStatusState state, ActionCallback onTryAction, int changed, byte kind) {
        this.state = state;
        this.onTryAction = onTryAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int forced = ((Number) force).intValue();
        switch (kind) {
            case 1:
                return DocumentProblemViewKt.restartWithoutProblem(state, onTryAction, changed, (Composer) composer, forced);
            case 2:
                return DocumentProblemViewKt.restartAfterOutOfTries(state, onTryAction, changed, (Composer) composer, forced);
            default:
                return DocumentProblemViewKt.restartDocumentProblemView(state, onTryAction, changed, (Composer) composer, forced);
        }
    }
}
