// Stands for CameraX's CaptureConfig: a capture request's options, with its JPEG quality and rotation options, and the tag bundle a capture callback reads.
package unnamed;

import androidx.camera.core.impl.Config;

public final class CaptureConfig {
    public static final Config.Option<Integer> OPTION_ROTATION = Config.Option.create("camerax.core.captureConfig.rotation", Integer.TYPE);
    public static final Config.Option<Integer> OPTION_JPEG_QUALITY = Config.Option.create("camerax.core.captureConfig.jpegQuality", Integer.class);

    public final Config options;
    public TagBundle tagBundle;

    public CaptureConfig(Config options) {
        this.options = options;
    }
}
