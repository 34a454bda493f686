// Stands for androidx.compose.runtime.Updater's compound-key-hash update (one more name; see st0).
package unnamed;


public final class ComposerHelper {
    private ComposerHelper() {
    }

    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** The composite key hash update under FaceStepView's name. */
    public static void applyCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** A when over an enum with no matching branch in a composable: its group opens and closes, then it throws. */
    public static kotlin.NoWhenBranchMatchedException noBranchMatched(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        composer.startReplaceableGroup(key);
        composer.endReplaceableGroup();
        return new kotlin.NoWhenBranchMatchedException();
    }

    /** Ends the open replace group, starts the next one under key, and reads its remembered value. */
    public static Object nextReplaceGroupValue(int key, ComposerImpl composer, boolean isNode) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
