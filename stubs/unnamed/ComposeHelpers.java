// Stands for androidx.compose.runtime.Updater's compound-key-hash update (see st0) and the compiled form of a when
// without a matching branch in a composable.
package unnamed;

public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void applyCompositeHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** An empty replace group, then NoWhenBranchMatchedException. */
    public static RuntimeException invalidBranch(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new kotlin.NoWhenBranchMatchedException();
    }

    /** The compound-key-hash update under its R8 name x. */
    public static void x(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** invalidBranch under the NFC problem view's name. */
    public static RuntimeException unmatchedBranch(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        return invalidBranch(key, composer, unused);
    }

    /** The compound-key-hash update under the NFC problem view's name. */
    public static void reconcileGroup(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
