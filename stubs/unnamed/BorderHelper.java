// Stands for androidx.compose.foundation.BorderKt (border(width, color, shape); see BorderKt) under one more name.
package unnamed;

public final class BorderHelper {
    private BorderHelper() {
    }

    public static ModifierWrapper border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return BorderKt.a(modifier, width, color, shape);
    }
}
