// Stands for com.google.android.datatransport.runtime.logging.Logging.
package unnamed;

import android.util.Log;

public final class TransportLogger {
    private TransportLogger() {
    }

    /**
     * Unlike the library, never trimmed to 23 characters below API 26.
     */
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void debug(String tag, String format, Object argument) {
        String fullTag = getTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, argument));
        }
    }

    public static void error(String tag, String message, Throwable error) {
        String fullTag = getTag(tag);
        if (Log.isLoggable(fullTag, Log.ERROR)) {
            Log.e(fullTag, message, error);
        }
    }
}
