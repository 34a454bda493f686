// Stands for the composite key hash update of androidx.compose.runtime.Updater.set (see st0).
package unnamed;

public final class ComposerUtils {
    private ComposerUtils() {
    }

    public static void applyCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
