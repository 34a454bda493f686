// Stands for androidx.compose.runtime.Updater.set (one more name; see ii6).
package unnamed;

public final class UpdaterHelper {
    private UpdaterHelper() {
    }

    public static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        ii6.b(composer, setter, value);
    }
}
