// Stands for androidx.compose.foundation.layout.SpacerKt (Spacer).
package unnamed;

public final class oj0 {
    private oj0() {
    }

    public static void a(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(ModifierWrapper.unwrap(modifier), composer, 0);
    }
}
