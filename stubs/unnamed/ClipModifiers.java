// Stands for androidx.compose.ui.draw.ClipKt (clip; see ue6).
package unnamed;


public final class ClipModifiers {
    private ClipModifiers() {
    }

    public static ModifierWrapper clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return ue6.a(modifier, shape);
    }

    public static ModifierWrapper a(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return ue6.a(modifier, shape);
    }
}
