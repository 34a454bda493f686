// Stands for androidx.compose.ui.focus.FocusStateImpl: wraps the focus state the runtime reports; b is isFocused.
package unnamed;

import androidx.compose.ui.focus.FocusState;

public final class av1 implements FocusChange {
    private final FocusState real;

    public av1(FocusState real) {
        this.real = real;
    }

    public boolean b() {
        return real.isFocused();
    }

    @Override
    public boolean isFocused() {
        return real.isFocused();
    }
}
