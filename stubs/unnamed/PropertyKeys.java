// Stands for androidx.compose.ui.semantics.SemanticsProperties' marker keys that Compose ui's dialog and popup set
// (IsDialog and IsPopup; which of LocalProvider's two kinds sets which the file doesn't tell).
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class PropertyKeys {
    public static final SemanticsPropertyKey<kotlin.Unit> MARKER_PRIMARY = SemanticsProperties.INSTANCE.getIsDialog();
    public static final SemanticsPropertyKey<kotlin.Unit> MARKER_SECONDARY = SemanticsProperties.INSTANCE.getIsPopup();

    private PropertyKeys() {
    }
}
