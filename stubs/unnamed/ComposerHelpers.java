// Stands for the composite key hash update of a layout node (Updater.set of SetCompositeKeyHash; see st0).
package unnamed;

public final class ComposerHelpers {
    private ComposerHelpers() {
    }

    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
