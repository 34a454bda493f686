// Stands for an R8-merged lambda class of the SDK: kind 8 is PendingPartyRow's link icon restart block.
package unnamed;

import me.didit.sdk.features.kyb.components.PendingPartyRowKt;

public final class lm implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final int changed;
    private final byte kind;

    public lm(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 8) {
            return PendingPartyRowKt.restartLinkIcon(changed, (jo0) composer, ((Number) force).intValue());
        }
        throw new IllegalArgumentException("No lambda " + kind);
    }
}
