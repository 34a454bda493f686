/*
 * Casts its argument to String and forwards it, together with both state holders, to one of three
 * handlers chosen by variant. Variant 0 calls h, 1 calls c, and any other value calls
 * onCodeValueChange.
 */
package unnamed;

import me.didit.sdk.features.kyb.components.KeyPersonEditorKt;
import me.didit.sdk.ui.components.ComponentsJoinKt;

public final class StringDispatcher implements UnaryFunction {
    public final byte variant;
    public final MutableStateHolder func;
    public final MutableStateHolder loader;

    public StringDispatcher(MutableStateHolder mutableState, MutableStateHolder mutableState2, byte variant) {
        this.variant = variant;
        this.func = mutableState;
        this.loader = mutableState2;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String argument throws ClassCastException.
        String text = (String) value;
        switch (this.variant) {
            case 0:
                return KeyPersonEditorKt.h(this.func, this.loader, text);
            case 1:
                return KeyPersonEditorKt.c(this.func, this.loader, text);
            default:
                return ComponentsJoinKt.onCodeValueChange(this.func, this.loader, text);
        }
    }
}
