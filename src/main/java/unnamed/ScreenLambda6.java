/*
 * Composable lambda holding a label, an action callback and flags; invoke casts the first argument
 * to jo0, unboxes the second as Integer, and forwards all of them to an investigator source option
 * when caseIndex is 0, otherwise to a KYB add-entity placeholder.
 */
package unnamed;

import me.didit.sdk.features.investigator.ui.InvestigatorUiJoinKt;
import me.didit.sdk.features.kyb.ui.KybUiJoinKt;

// Composable lambda dispatching on caseIndex to an investigator or key-people screen composable.
public final class ScreenLambda6 implements BinaryFunction {
    /**
     * Only 0 is tested; every other value takes the default branch.
     */
    public final byte caseIndex;
    public final ActionCallback callback;
    public final int flags;
    public final String label;

    public ScreenLambda6(String label, ActionCallback callback, int flags, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.label = label;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            case 0: {
                String label = this.label;
                ActionCallback callback = this.callback;
                jo0 composer = (jo0) first;
                int changed = ((Integer) second).intValue();

                return InvestigatorUiJoinKt.sourceOption(label, callback, this.flags, composer, changed);
            }
            // Any caseIndex other than 0, for example 1 or 5, renders the placeholder.
            default: {
                String label2 = this.label;
                ActionCallback callback2 = this.callback;
                jo0 composer2 = (jo0) first;
                int changed2 = ((Integer) second).intValue();

                return KybUiJoinKt.renderAddEntityPlaceholder(label2, callback2, this.flags, composer2, changed2);
            }
        }
    }
}
