// Stands for androidx.camera.core.Logger.
package unnamed;

import android.util.Log;

public final class LogSupport {
    private LogSupport() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
