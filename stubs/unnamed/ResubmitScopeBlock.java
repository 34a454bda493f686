// Stands for the SDK's compiled restart lambda of ResubmitInfoScreenKt.ResubmitInfoScreen (an R8 lambda group; this
// kind only): recompose it with the same arguments.
package unnamed;

import java.util.List;
import me.didit.sdk.ui.screens.ResubmitInfoScreenKt;

public final class ResubmitScopeBlock implements BinaryFunction {
    private final List features;
    private final ActionCallback onPrimaryAction;
    private final ActionCallback onSecondaryAction;
    private final int changed;
    private final int defaults;

    public ResubmitScopeBlock(List features, ActionCallback onPrimaryAction, ActionCallback onSecondaryAction, int changed, int defaults, byte kind) {
        this.features = features;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ResubmitInfoScreenKt.restartResubmitInfoScreen(features, onPrimaryAction, onSecondaryAction, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
