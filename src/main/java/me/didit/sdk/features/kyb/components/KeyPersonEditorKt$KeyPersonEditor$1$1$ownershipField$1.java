package me.didit.sdk.features.kyb.components;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import unnamed.MutableStateHolder;

/** KeyPersonEditor's ownership field was typed in: the text is kept and its error clears. */
public final class KeyPersonEditorKt$KeyPersonEditor$1$1$ownershipField$1 {
    private KeyPersonEditorKt$KeyPersonEditor$1$1$ownershipField$1() {
    }

    public static Unit onOwnershipSelected(MutableStateHolder<String> ownershipPercent,
            MutableStateHolder<Map<String, String>> errors, String text) {
        ownershipPercent.setValue(text);
        errors.setValue(MapsKt.minus(errors.getValue(), "ownership"));
        return Unit.INSTANCE;
    }
}
