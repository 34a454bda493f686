// Stands for the composite key hash update of androidx.compose.runtime.Updater.set (see st0).
package unnamed;

public final class KeyHashWriter {
    private KeyHashWriter() {
    }

    public static void write(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
