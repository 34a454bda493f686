// Stands for androidx.compose.foundation.BorderKt (border(width, color, shape); see BorderKt).
package unnamed;

public final class BorderModifiers {
    private BorderModifiers() {
    }

    public static ModifierWrapper border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return BorderKt.a(modifier, width, color, shape);
    }

    public static ModifierWrapper a(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return BorderKt.a(modifier, width, color, shape);
    }
}
