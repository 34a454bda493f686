/*
 * Holds one captured object and a kind byte, and on a no-argument invoke casts that object and
 * passes it to one of three handlers. Kind 0 goes to dismissDatePicker, kind 1 to
 * showCountryPicker, and any other value to clearSearchText.
 */
package me.didit.sdk.features.kyb.components;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;
import unnamed.MutableStateHolder;

public final class ComponentThunk implements ActionCallback {
    public final byte kind;
    public final Object arg;

    public ComponentThunk(Object arg, byte kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                return CompanyFormFieldsKt$CompanyFormFields$14.dismissDatePicker((MutableStateHolder) arg);
            case 1:
                return KeyPersonEditorKt$KeyPersonEditor$1$1$countryField$1.showCountryPicker((MutableStateHolder) arg);
            // Every byte other than 0 and 1 falls here, so arg must be an ActionsHolder for any
            // such kind.
            default:
                return UsStateSelectionModalKt$SearchField$1.clearSearchText((ActionsHolder) arg);
        }
    }
}
