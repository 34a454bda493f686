// Stands for androidx.compose.foundation.selection.SelectableGroupKt (Modifier.selectableGroup()).
package unnamed;

import androidx.compose.foundation.selection.SelectableGroupKt;

public final class ud6 {
    private ud6() {
    }

    public static ModifierWrapper b(androidx.compose.ui.Modifier modifier) {
        return ModifierWrapper.of(SelectableGroupKt.selectableGroup(ModifierWrapper.unwrap(modifier)));
    }
}
