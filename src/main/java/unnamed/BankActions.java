// A lambda R8 merged (kind 0 only): BankInput's semantics block, describing the field by its label and error.
package unnamed;

import me.didit.sdk.features.bank.ui.BankInputKt;

public final class BankActions implements ActionsHolder {
    private final String label;
    private final String error;
    private final byte kind;

    public BankActions(String label, String error, byte kind) {
        this.label = label;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return BankInputKt.describe(label, error, (TextDelegate) receiver);
    }
}
