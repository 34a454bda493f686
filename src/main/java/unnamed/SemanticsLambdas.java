// Semantics lambdas R8 merged into one class (kind 11 only: the bank form's error message, announced politely).
package unnamed;

import me.didit.sdk.features.bank.ui.BankAccountFormKt;

public final class SemanticsLambdas implements ActionsHolder {
    private final byte kind;

    public SemanticsLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return BankAccountFormKt.fieldMessageSemantics((ha4) receiver);
    }
}
