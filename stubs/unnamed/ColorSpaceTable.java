// Stands for androidx.compose.ui.graphics.colorspace.ColorSpaces: the Oklab space a colour animates in.
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

public final class ColorSpaceTable {
    public static final ColorSpace OUTPUT = ColorSpaces.INSTANCE.getOklab();

    private ColorSpaceTable() {
    }
}
