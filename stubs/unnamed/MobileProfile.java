// Stands for Compose foundation's DefaultBringIntoViewSpec (the bring-into-view spec elsewhere than on a TV).
package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class MobileProfile {
    public static final BringIntoViewSpec DEFAULT = BringIntoViewSpec.Companion.getDefaultBringIntoViewSpec$foundation_release();

    private MobileProfile() {
    }
}
