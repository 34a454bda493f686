// Stands for androidx.compose.foundation.layout.SpacerKt (Spacer; see oj0).
package unnamed;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        oj0.a(composer, modifier);
    }
}
