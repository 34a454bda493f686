// Stands for androidx.compose.ui.ComposedModifierKt (materializeModifier).
package unnamed;

public final class bm4 {
    private bm4() {
    }

    public static ModifierWrapper d(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierWrapper.of(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, ModifierWrapper.unwrap(modifier)));
    }
}
