// Stands for androidx.camera.core.impl.ImageOutputConfig (CameraX, not served here): the option of
// a use case's resolution selector.
package androidx.camera.core.impl;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public interface ImageOutputConfig {
    Config.Option<ResolutionSelector> OPTION_RESOLUTION_SELECTOR =
        Config.Option.create("camerax.core.imageOutput.resolutionSelector", ResolutionSelector.class);
}
