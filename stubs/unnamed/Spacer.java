// Stands for androidx.compose.foundation.layout.SpacerKt (Spacer(modifier); see SpacerComposable).
package unnamed;

public final class Spacer {
    private Spacer() {
    }

    public static void emit(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposable.spacer(composer, modifier);
    }
}
