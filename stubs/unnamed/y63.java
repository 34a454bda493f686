// Stands for an R8-merged lambda class of the SDK: kind 5 is PendingPartyRow's link icon draw block.
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.features.kyb.components.PendingPartyRowKt;

public final class y63 implements Function1 {
    private final byte kind;

    public y63(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind == 5) {
            return PendingPartyRowKt.drawLinkIcon(oc1.of(scope));
        }
        throw new IllegalArgumentException("No lambda " + kind);
    }
}
