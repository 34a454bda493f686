// Stands for androidx.compose.ui.ComposedModifierKt (materializeModifier) under one more name; see ModifierMaterializer.
package unnamed;

public final class FutureKt {
    private FutureKt() {
    }

    public static ModifierWrapper materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
