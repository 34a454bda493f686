// Stands for an R8-merged lambda class of the SDK: kind 3 is PendingPartyRow's restart block.
package unnamed;

import me.didit.sdk.features.kyb.components.PendingPartyRowKt;
import me.didit.sdk.models.kyb.KeyPeoplePending;

public final class fa1 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public fa1(Object first, Object second, Object third, int changed, int defaults, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 3) {
            return PendingPartyRowKt.restartPendingPartyRow((KeyPeoplePending) first, (kotlin.jvm.functions.Function0) second, (z13) third, changed, defaults, (jo0) composer, ((Number) force).intValue());
        }
        throw new IllegalArgumentException("No lambda " + kind);
    }
}
