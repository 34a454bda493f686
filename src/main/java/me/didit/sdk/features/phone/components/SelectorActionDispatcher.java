package me.didit.sdk.features.phone.components;

import unnamed.ActionCallback;
import unnamed.PickerState;

/* Shared click callback; kind selects which action runs on target. */
public final class SelectorActionDispatcher implements ActionCallback {
    public final byte kind;
    public final Object target;

    public SelectorActionDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 1 expect an ActionCallback target; any other kind expects a PickerState. A
        // mismatched target throws ClassCastException only when clicked.
        switch (kind) {
            case 0:
                return ChannelSelectorKt$ChannelSelector$1.dismiss((ActionCallback) target);
            case 1:
                return PhoneCountryPickerKt$PhoneCountryPicker$1.invokeCallback((ActionCallback) target);
            // Every kind other than 0 and 1 lands here.
            default:
                return PhoneCountryPickerKt$PhoneCountryPicker$1$1$4.handle((PickerState) target);
        }
    }
}
