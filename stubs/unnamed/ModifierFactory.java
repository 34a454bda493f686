// Stands for androidx.compose.ui.draw.ClipKt (clip(shape)).
package unnamed;

public final class ModifierFactory {
    private ModifierFactory() {
    }

    public static ModifierWrapper clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return ModifierWrapper.of(androidx.compose.ui.draw.ClipKt.clip(ModifierWrapper.unwrap(modifier), shape));
    }
}
