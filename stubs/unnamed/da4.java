// Stands for androidx.compose.ui.semantics.SemanticsProperties (b = StateDescription).
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;

public final class da4 {
    public static final ga4 b = new ga4(SemanticsProperties.INSTANCE.getStateDescription());

    private da4() {
    }
}
