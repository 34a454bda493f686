/*
 * Captures a text, a flag, an action callback and change flags. On invoke it forwards them, with
 * the two call arguments, to one of three content functions picked by variant.
 */
package unnamed;

import me.didit.sdk.features.bank.ui.BankStatementScreenKt;
import me.didit.sdk.features.kyb.components.CompanyFormFieldsKt;
import me.didit.sdk.features.kyb.components.KeyPersonEditorKt;

public final class ThreeWayLambda implements BinaryFunction {
    public final byte variant;
    public final String text;
    public final boolean flag;
    public final ActionCallback onAction;
    public final int changedFlags;

    public ThreeWayLambda(String text, boolean flag, ActionCallback onAction, int changedFlags, byte variant) {
        this.variant = variant;
        this.text = text;
        this.flag = flag;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte variant = this.variant;
        jo0 composer = (jo0) arg1;
        // arg2 is unboxed to int, so a null arg2 throws NullPointerException and a non-Integer
        // throws ClassCastException.
        int changed = (Integer) arg2;
        // Variant 0 calls BankStatementScreenKt and 1 calls CompanyFormFieldsKt. Any other byte,
        // including negatives, calls KeyPersonEditorKt, with the same six arguments in the same
        // order.
        switch (variant) {
            case 0:
                return BankStatementScreenKt.statementContent(this.text, this.flag, this.onAction, this.changedFlags, composer, changed);
            case 1:
                return CompanyFormFieldsKt.formFieldContent(this.text, this.flag, this.onAction, this.changedFlags, composer, changed);
            default:
                return KeyPersonEditorKt.editorContent(this.text, this.flag, this.onAction, this.changedFlags, composer, changed);
        }
    }
}
