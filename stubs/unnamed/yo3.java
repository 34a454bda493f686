// Stands for the SDK's R8-merged restart lambda group (a list, changed); kind 1 recomposes VfChecks (VfUploadKt).
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.VfUploadKt;

public final class yo3 implements Function2 {
    private final List checks;
    private final int changed;

    public yo3(List checks, int changed, byte kind) {
        this.checks = checks;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VfUploadKt.recomposeVfChecks(checks, changed, (jo0) composer, (Integer) force);
    }
}
