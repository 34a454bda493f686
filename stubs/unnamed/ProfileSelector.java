// Stands for androidx.compose.foundation.gestures.BringIntoViewSpec, through its companion.
package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class ProfileSelector {
    public static final BringIntoViewSpec.Companion COMPANION = BringIntoViewSpec.Companion;

    private ProfileSelector() {
    }
}
