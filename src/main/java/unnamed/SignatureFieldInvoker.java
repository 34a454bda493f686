/*
 * Adapts a signature form field to a one-argument callback, passing on the actions and field held
 * since construction. Kind 0 casts the argument to Boolean and toggles the field's checked state.
 * Any other kind casts it to String and edits the field's text.
 */
package unnamed;

import me.didit.sdk.features.signature.SignatureActions;
import me.didit.sdk.features.signature.SignatureFormField;
import me.didit.sdk.features.signature.ui.SignatureFieldViewsKt;

public final class SignatureFieldInvoker implements ActionsHolder {
    public final byte kind;
    public final SignatureActions actions;
    public final SignatureFormField field;

    public SignatureFieldInvoker(SignatureActions signatureActions, SignatureFormField signatureFormField, byte kind) {
        this.kind = kind;
        this.actions = signatureActions;
        this.field = signatureFormField;
    }

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SignatureFieldViewsKt.toggleFieldChecked(this.actions, this.field, (Boolean) obj);
            default:
                return SignatureFieldViewsKt.editFieldText(this.actions, this.field, (String) obj);
        }
    }
}
