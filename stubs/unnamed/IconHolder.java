// Stands for androidx.compose.material3.IconKt (Icon with an ImageVector) under one more name; see IconComposable.
package unnamed;

public final class IconHolder {
    private IconHolder() {
    }

    public static void Icon(ImageVectorHolder image, String contentDescription, androidx.compose.ui.Modifier modifier, long tint,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        IconComposable.iconVector(image, contentDescription, modifier, tint, composer, changed, mask);
    }
}
