// Stands for androidx.compose.runtime.Updater's compound-key-hash update (see NodeSetter.updateKeyHash) under one more name.
package unnamed;

public final class KeyHashUpdater {
    private KeyHashUpdater() {
    }

    public static void update(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
