// Stands for the composite key hash update of a layout node (Updater.set of SetCompositeKeyHash; see st0).
package unnamed;

public final class ComposerHelpers {
    private ComposerHelpers() {
    }

    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** The same update under the name the review step calls it by. */
    public static void applyCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** Ends the current replace group, starts the next one under key and reads its remembered value. */
    public static Object endStartAndRemember(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
