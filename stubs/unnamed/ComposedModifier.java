// Stands for androidx.compose.ui.ComposedModifierKt (materializeModifier; see bm4).
package unnamed;

public final class ComposedModifier {
    private ComposedModifier() {
    }

    public static ModifierWrapper materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return bm4.d(composer, modifier);
    }
}
