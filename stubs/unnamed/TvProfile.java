// Stands for Compose foundation's PivotBringIntoViewSpec (the bring-into-view spec on a TV).
package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;

public final class TvProfile {
    public static final BringIntoViewSpec INSTANCE = BringIntoViewSpec_androidKt.getPivotBringIntoViewSpec();

    private TvProfile() {
    }
}
