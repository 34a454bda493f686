// Stands for androidx.camera.core.impl.ImageOutputConfig (its resolution selector option).
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class ra2 {
    public static final Config.Option<ResolutionSelector> s0 = ImageOutputConfig.OPTION_RESOLUTION_SELECTOR;

    private ra2() {
    }
}
