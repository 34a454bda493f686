// Stands for androidx.camera.core.Logger.
package unnamed;

import android.util.Log;

public final class LogSupport {
    private LogSupport() {
    }

    /**
     * This stub always writes to Log, unlike CameraX's Logger, which first checks the tag's
     * loggability and its minimum log level.
     */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
