// Stands for androidx.compose.runtime.Updater (set; see ii6).
package unnamed;


public final class ComposerSetters {
    private ComposerSetters() {
    }

    public static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        ii6.b(composer, setter, value);
    }

    /** set under its R8 name b. */
    public static void b(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        ii6.b(composer, setter, value);
    }
}
