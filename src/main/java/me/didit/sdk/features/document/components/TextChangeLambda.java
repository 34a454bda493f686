/*
 * A one-argument text handler bound to a MutableStateHolder: it casts the argument to String. Kind
 * 0 passes the state and text to updateSearchText, and any other kind passes them to
 * updatePassword, returning that call's result.
 */
package me.didit.sdk.features.document.components;

import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

public final class TextChangeLambda implements ActionsHolder {
    public final byte kind;
    public final MutableStateHolder owner;

    public TextChangeLambda(MutableStateHolder state, byte kind) {
        this.kind = kind;
        this.owner = state;
    }

    @Override
    public final Object invoke(Object object) {
        byte functionKind = kind;
        MutableStateHolder state = owner;
        String text = (String) object;
        switch (functionKind) {
            case 0:
                return CountrySelectionModalKt$CountrySelectionModal$2.updateSearchText(state, text);
            default:
                return PdfPasswordSheetKt$PdfPasswordSheet$2.updatePassword(state, text);
        }
    }
}
