// Stands for an R8-merged group of no-op lambdas (T) -> Unit, one kind per source lambda; kinds 19
// and 20 are InvestigatorActions' defaults for removePhoto and redoSteps.
package unnamed;

import me.didit.sdk.features.investigator.InvestigatorPhoto;
import me.didit.sdk.features.investigator.ui.InvestigatorActions;

public final class IgnoreHolder implements ActionsHolder {
    private final int kind;

    public IgnoreHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 19) {
            return InvestigatorActions.ignoreRemovePhoto((InvestigatorPhoto) value);
        }
        return InvestigatorActions.ignoreRedoSteps((String) value);
    }
}
