// Stands for the SDK's R8-merged restart lambda group (modifier, flag, content); kind 4 recomposes VfList with the
// same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.VfBlocksKt;

public final class ScopedRestartLambda implements Function2 {
    private final Modifier2 modifier;
    private final boolean plain;
    private final ActionsHolder content;
    private final int changed;
    private final int defaults;

    public ScopedRestartLambda(Modifier2 modifier, boolean plain, ActionsHolder content, int changed, int defaults, byte kind) {
        this.modifier = modifier;
        this.plain = plain;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VfBlocksKt.restartVfList(modifier, plain, content, changed, defaults, (Composer) composer, (Integer) force);
    }
}
