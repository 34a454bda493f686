// Stands for androidx.compose.runtime.Updater.set of the composite key hash (see st0), under the info note's name.
package unnamed;

public final class ComposerBlocks {
    private ComposerBlocks() {
    }

    public static void reconcile(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
