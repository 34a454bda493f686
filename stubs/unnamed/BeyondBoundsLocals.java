// Stands for Compose ui's BeyondBoundsLayoutKt (the modifier local a beyond-bounds layout is provided under); hands on to it.
package unnamed;

import androidx.compose.ui.layout.BeyondBoundsLayoutKt;
import androidx.compose.ui.modifier.ProvidableModifierLocal;

public final class BeyondBoundsLocals {
    public static final ProvidableModifierLocal<?> LAYOUT = BeyondBoundsLayoutKt.getModifierLocalBeyondBoundsLayout();

    private BeyondBoundsLocals() {
    }
}
