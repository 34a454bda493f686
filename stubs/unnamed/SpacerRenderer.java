// Stands for androidx.compose.foundation.layout.SpacerKt (Spacer(modifier); see SpacerComposable).
package unnamed;

public final class SpacerRenderer {
    private SpacerRenderer() {
    }

    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        SpacerComposable.spacer(composer, modifier);
    }
}
