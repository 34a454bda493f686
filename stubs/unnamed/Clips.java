// Stands for androidx.compose.ui.draw.ClipKt (clip; see ue6) under one more name.
package unnamed;

public final class Clips {
    private Clips() {
    }

    public static ModifierWrapper clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return ue6.a(modifier, shape);
    }
}
