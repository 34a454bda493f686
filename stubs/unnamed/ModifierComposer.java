// Stands for androidx.compose.ui.ComposedModifierKt (composed, materializeModifier; see bm4).
package unnamed;

public final class ModifierComposer {
    private ModifierComposer() {
    }

    public static ModifierWrapper composed(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 factory) {
        return bm4.b(modifier, factory);
    }

    public static ModifierWrapper materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return bm4.d(composer, modifier);
    }
}
