// Stands for androidx.compose.ui.ComposedModifierKt (materializeModifier) under one more name; see ModifierMaterializer.
package unnamed;


public final class ModifierNodes {
    private ModifierNodes() {
    }

    public static ModifierWrapper d(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    public static ModifierWrapper materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return bm4.d(composer, modifier);
    }
}
