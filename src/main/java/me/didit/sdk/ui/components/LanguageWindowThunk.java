package me.didit.sdk.ui.components;

import android.view.Window;

import unnamed.ActionCallback;
import unnamed.MutableStateHolder;

/**
 * A no-argument callback that, by its kind byte, either closes the language sheet through a state
 * holder (kinds 0 and 1, on two different paths) or configures a bottom sheet's Window.
 */
public final class LanguageWindowThunk implements ActionCallback {
    public final byte kind;
    public final Object target;

    public LanguageWindowThunk(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = this.target;

        // Kinds 0 and 1 both need target to be a MutableStateHolder. Any other kind needs an
        // android Window.
        switch (kind) {
            case 0:
                return FlowSheetsKt$FlowLanguageHost$1.closeLanguageSheet((MutableStateHolder) target);
            case 1:
                return FlowSheetsKt$FlowLanguageHost$1.closeLanguageSheetOnDismiss((MutableStateHolder) target);
            default:
                return SdkBottomSheetKt$SdkBottomSheet$3.configureWindow((Window) target);
        }
    }
}
