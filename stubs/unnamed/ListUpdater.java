// Stands for the SDK's R8-merged restart lambda group (text, modifier); kind 4 recomposes VfLabel with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.VfBlocksKt;

public final class ListUpdater implements Function2 {
    private final String text;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public ListUpdater(String text, Modifier2 modifier, int changed, int defaults, byte kind) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VfBlocksKt.restartVfLabel(text, modifier, changed, defaults, (Composer) composer, (Integer) force);
    }
}
