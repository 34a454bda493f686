// Stands for androidx.compose.runtime.Updater's compound-key-hash update (one more name; see st0).
package unnamed;

public final class ComposerHelper {
    private ComposerHelper() {
    }

    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** Ends the open replace group, starts the next one under key, and reads its remembered value. */
    public static Object nextReplaceGroupValue(int key, ComposerImpl composer, boolean isNode) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
