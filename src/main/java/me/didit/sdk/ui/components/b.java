package me.didit.sdk.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.l43;

/**
 * The compiled option-selection lambda of ChoiceField's menu (kind 1 of its R8 lambda group):
 * reports the chosen value and closes the menu.
 */
final class b implements Function0 {
    private final Function1 onValueChange;
    private final String value;
    private final l43 open;
    private final byte kind;

    b(Function1 onValueChange, String value, l43 open, byte kind) {
        this.onValueChange = onValueChange;
        this.value = value;
        this.open = open;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return LabeledFieldKt$ChoiceField$1$5.a(onValueChange, open, value);
        }
        throw new IllegalStateException("b kind " + kind);
    }
}
