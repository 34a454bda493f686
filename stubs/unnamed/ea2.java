// Stands for androidx.camera.core.impl.ImageCaptureConfig (its capture mode option).
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;

public final class ea2 {
    public static final Config.Option<Integer> b = ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE;

    private ea2() {
    }
}
