// A lambda R8 merged (kind 0 only): BankInput's focus callback, mirroring each focus change into the flag.
package unnamed;

import me.didit.sdk.features.bank.ui.BankInputKt;

public final class FocusSetter implements ActionsHolder {
    private final MutableStateHolder state;
    private final byte kind;

    public FocusSetter(MutableStateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        return BankInputKt.onFocusEvent(state, (FocusEventScope) event);
    }
}
