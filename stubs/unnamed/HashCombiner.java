// Stands for the SDK's outlined log helper: logs a prefix and a message joined.
package unnamed;

import android.util.Log;

public final class HashCombiner {
    private HashCombiner() {}

    public static void logJoined(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static void logWithPrefix(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    /** String concatenation, outlined. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
