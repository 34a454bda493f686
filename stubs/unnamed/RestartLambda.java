// Stands for the SDK's R8-merged restart lambda group (changed, defaults, two arguments): kind 9 recomposes VfButton,
// kind 10 VfFooter, with the same arguments.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.VfAction;
import me.didit.sdk.ui.components.VfBlocksKt;

public final class RestartLambda implements Function2 {
    private final byte kind;
    private final int changed;
    private final int defaults;
    private final Object first;
    private final Object second;

    public RestartLambda(byte kind, int changed, int defaults, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.defaults = defaults;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 9) {
            return VfBlocksKt.restartVfButton((VfAction) first, (Modifier2) second, changed, defaults, (Composer) composer,
                    (Integer) force);
        }
        return VfBlocksKt.restartVfFooter((List) first, (ThreeArgFunction) second, changed, defaults, (Composer) composer,
                (Integer) force);
    }
}
