// Stands for androidx.compose.ui.draw.ShadowKt (Modifier.shadow) under one more name; see ShapeFactory.shadow.
package unnamed;

public final class ShadowModifier {
    private ShadowModifier() {
    }

    public static ModifierWrapper shadow(androidx.compose.ui.Modifier modifier, float elevation, androidx.compose.ui.graphics.Shape shape,
            long ambientColor, long spotColor, int mask) {
        return ShapeFactory.shadow(modifier, elevation, shape, ambientColor, spotColor, mask);
    }
}
