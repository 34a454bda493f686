// Stands for androidx.camera.camera2.impl.Camera2ImplConfig (its capture request options).
package unnamed;

import android.hardware.camera2.CaptureRequest;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;

public final class ad6 {
    private ad6() {
    }

    public static Config.Option<Object> a(CaptureRequest.Key<?> key) {
        return Camera2ImplConfig.createCaptureRequestOption(key);
    }
}
