// Stands for the composite key hash update of androidx.compose.runtime.Updater (see st0.x).
package unnamed;

public final class ComposerUpdate {
    private ComposerUpdate() {
    }

    public static void reconcileHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
