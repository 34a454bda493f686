// Stands for androidx.compose.material.icons.filled.KeyboardArrowDownKt (Icons.Filled.KeyboardArrowDown).
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;

public final class DropdownIcons {
    private DropdownIcons() {
    }

    public static IconHolder expandIcon() {
        return new IconHolder(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE));
    }
}
