// Stands for androidx.compose.runtime.Updater (set; see ii6).
package unnamed;

public final class ComposerSlots {
    private ComposerSlots() {
    }

    public static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        ii6.b(composer, setter, value);
    }
}
