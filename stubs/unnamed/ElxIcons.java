// Stands for the icon vectors of androidx.compose.material.icons (Icons.Filled), under their renamed names.
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ElxIcons {
    public static final ImageVector I_chevronD = KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE);

    private ElxIcons() {
    }
}
