// Stands for androidx.compose.runtime.Updater.set (see ii6) under one more name.
package unnamed;

public final class ComposeUiNodeUtils {
    private ComposeUiNodeUtils() {
    }

    public static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        ii6.b(composer, setter, value);
    }
}
