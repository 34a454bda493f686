// Stands for the inlined tail of androidx.compose.runtime.Updater.set for the composite key hash (see st0).
package unnamed;

public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    public static void updateCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
    public static ModifierWrapper materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return ComposedModifier.materialize(composer, modifier);
    }
}
