// Stands for an R8-merged group of no-op lambdas (String, Int) -> Unit; kind 12 is
// InvestigatorActions' default for updateText.
package unnamed;

import me.didit.sdk.features.investigator.ui.InvestigatorActions;

public final class IgnoreTextUpdate implements BinaryFunction {
    public IgnoreTextUpdate(byte kind) {
    }

    @Override
    public Object invoke(Object text, Object limit) {
        return InvestigatorActions.ignoreTextUpdate(((Number) limit).intValue(), (String) text);
    }
}
