// Stands for androidx.compose.ui.ComposedModifierKt (materializeModifier; see bm4).
package unnamed;

public final class Materializer {
    private Materializer() {
    }

    public static ModifierWrapper materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return bm4.d(composer, modifier);
    }

    /** materializeModifier under its R8 name. */
    public static ModifierWrapper d(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return materialize(composer, modifier);
    }
}
