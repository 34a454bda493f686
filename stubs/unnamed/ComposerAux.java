// Stands for androidx.compose.runtime.Updater's composite key hash update (see st0).
package unnamed;

public final class ComposerAux {
    private ComposerAux() {
    }

    public static void updateCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
