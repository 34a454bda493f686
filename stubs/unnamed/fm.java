// Stands for androidx.camera.core.resolutionselector.AspectRatioStrategy (its 4:3 and 16:9
// fall-back-to-any strategies).
package unnamed;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;

public final class fm {
    public static final AspectRatioStrategy b = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
    public static final AspectRatioStrategy c = AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY;

    private fm() {
    }
}
