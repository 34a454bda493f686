package me.didit.sdk.features.kyb.components;

import kotlin.Unit;
import unnamed.MutableStateHolder;

/** KeyPersonEditor's country field was tapped: the country picker opens. */
public final class KeyPersonEditorKt$KeyPersonEditor$1$1$countryField$1 {
    private KeyPersonEditorKt$KeyPersonEditor$1$1$countryField$1() {
    }

    public static Unit showCountryPicker(MutableStateHolder<Boolean> showCountryPicker) {
        showCountryPicker.setValue(true);
        return Unit.INSTANCE;
    }
}
