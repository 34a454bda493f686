package me.didit.sdk.ui.components;

import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;
import unnamed.TextDelegate;

/**
 * A one-argument callback that dispatches on its kind byte. Kinds 0 and 1 apply a stored String to
 * a TextDelegate argument. Any other kind treats target as a state holder and passes the argument
 * on as a query String.
 */
public final class LanguageTextAction implements ActionsHolder {
    public final byte kind;
    public final Object target;

    public LanguageTextAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Object target = this.target;

        // The kind decides both casts: for 0 and 1, target must be a String and obj a
        // TextDelegate. Otherwise target must be a MutableStateHolder and obj a String, or the
        // cast throws.
        switch (kind) {
            case 0:
                return FlowSheetsKt$LanguageSheet$1.applyTextSemantics((String) target, (TextDelegate) obj);
            case 1:
                return OTPCodeInputKt$OTPCodeInput$9$2.setAccessibilityLabel((String) target, (TextDelegate) obj);
            default:
                return FlowSheetsKt$LanguageSheet$1.onQueryChange((MutableStateHolder) target, (String) obj);
        }
    }
}
