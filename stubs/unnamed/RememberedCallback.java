// Stands for the SDK's R8-merged one-argument lambda group; kind 29 is VfHead's semantics block (a heading).
package unnamed;

import me.didit.sdk.ui.components.VfBlocksKt;

public final class RememberedCallback implements ActionsHolder {
    private final byte kind;

    public RememberedCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return VfBlocksKt.headSemantics((TextDelegate) receiver);
    }
}
