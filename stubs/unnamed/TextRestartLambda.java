// Stands for the SDK's R8-merged restart lambda group (text, modifier, color); kind 3 recomposes VfSmall with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.VfBlocksKt;

public final class TextRestartLambda implements Function2 {
    private final String text;
    private final Modifier2 modifier;
    private final long color;
    private final int changed;
    private final int defaults;

    public TextRestartLambda(String text, Modifier2 modifier, long color, int changed, int defaults, byte kind) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VfBlocksKt.restartVfSmall(text, modifier, color, changed, defaults, (Composer) composer, (Integer) force);
    }
}
