// Stands for the SDK's compiled restart lambda of ThemedRadioIndicator (R8 lambda group, kind 2): recompose
// the indicator with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.ThemedRadioIndicatorKt;

public final class ThemedRadioUpdate implements Function2 {
    private final boolean selected;
    private final androidx.compose.ui.Modifier modifier;
    private final int changed;
    private final int defaults;

    public ThemedRadioUpdate(boolean selected, androidx.compose.ui.Modifier modifier, int changed, int defaults, byte kind) {
        this.selected = selected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ThemedRadioIndicatorKt.ThemedRadioIndicator(selected, (Modifier2) modifier, (Composer) composer,
                UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
