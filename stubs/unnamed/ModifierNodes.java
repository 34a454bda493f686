// Stands for androidx.compose.ui.ComposedModifierKt (materializeModifier; see bm4).
package unnamed;

public final class ModifierNodes {
    private ModifierNodes() {
    }

    public static ModifierWrapper materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return bm4.d(composer, modifier);
    }
}
