// Stands for androidx.compose.foundation.ScrollKt (rememberScrollState, verticalScroll).
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

public final class kd6 {
    private kd6() {
    }

    /** rememberScrollState() with its initial value 0. */
    public static ScrollState a(androidx.compose.runtime.Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state) with its defaults. */
    public static ModifierWrapper c(androidx.compose.ui.Modifier modifier, ScrollState state) {
        return ModifierWrapper.of(ScrollKt.verticalScroll(ModifierWrapper.unwrap(modifier), state, true, null, false));
    }
}
