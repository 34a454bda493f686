// Stands for androidx.compose.foundation.layout.SpacerKt (Spacer; see oj0).
package unnamed;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        oj0.a(composer, modifier);
    }

    /** Spacer(modifier) in the compiled argument order (modifier, composer, changed). */
    public static void spacer(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        oj0.a(composer, modifier);
    }
}
