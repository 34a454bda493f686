// Stands for the SDK's R8-merged restart lambda group (a click action, changed); kind 4 recomposes AcceptedLink
// (PoaScreensKt).
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.poa.ui.PoaScreensKt;

public final class z91 implements Function2 {
    private final kotlin.jvm.functions.Function0 onClick;
    private final int changed;

    public z91(kotlin.jvm.functions.Function0 onClick, int changed, byte kind) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return PoaScreensKt.restartAcceptedLink(onClick, changed, (jo0) composer, (Integer) force);
    }
}
