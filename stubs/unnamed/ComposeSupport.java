// Stands for the composite key hash update of androidx.compose.runtime.Updater.set (see st0).
package unnamed;

public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** A when without a matching branch inside a composable: the branch's group opens and closes, then this is thrown. */
    public static RuntimeException noBranchError(int key, androidx.compose.runtime.Composer composer, boolean isNode) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new kotlin.NoWhenBranchMatchedException();
    }
}
