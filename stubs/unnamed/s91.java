// Stands for an R8-merged lambda class of the SDK: kind 2 is PendingPartyRow's status badge restart block.
package unnamed;

import me.didit.sdk.features.kyb.components.PendingPartyRowKt;

public final class s91 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final byte kind;
    private final int changed;
    private final int defaults;
    private final Object first;
    private final Object second;

    public s91(byte kind, int changed, int defaults, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.defaults = defaults;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 2) {
            return PendingPartyRowKt.restartStatusBadge((String) first, (String) second, changed, defaults, (jo0) composer, ((Number) force).intValue());
        }
        // Every kind other than 2 throws here, where the merged lambda class would run its other
        // kinds' bodies.
        throw new IllegalArgumentException("No lambda " + kind);
    }
}
