// Stands for androidx.compose.ui.ComposedModifierKt (materializeModifier, composed).
package unnamed;

public final class bm4 {
    private bm4() {
    }

    public static ModifierWrapper d(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ModifierWrapper.of(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, ModifierWrapper.unwrap(modifier)));
    }

    public static ModifierWrapper b(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 factory) {
        return ModifierWrapper.of(androidx.compose.ui.ComposedModifierKt.composed(ModifierWrapper.unwrap(modifier), androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory));
    }
}
