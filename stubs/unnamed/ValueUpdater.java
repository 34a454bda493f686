// Stands for the SDK's R8-merged restart lambda group (one int); kind 6 recomposes VfNumber with the same number.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.VfBlocksKt;

public final class ValueUpdater implements Function2 {
    private final int number;
    private final int changed;

    public ValueUpdater(int number, int changed, byte kind) {
        this.number = number;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VfBlocksKt.restartVfNumber(number, changed, (Composer) composer, (Integer) force);
    }
}
