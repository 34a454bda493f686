// Stands for androidx.compose.runtime.Updater's compound-key-hash update (see st0) under one more name.
package unnamed;

public final class ComposeKeyUpdater {
    private ComposeKeyUpdater() {
    }

    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
