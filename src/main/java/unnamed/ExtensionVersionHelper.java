/*
 * Reads the window extensions vendor API level, returning 0 when the extensions classes are absent
 * (NoClassDefFoundError) or the provider is a stub that throws UnsupportedOperationException.
 */
package unnamed;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

public abstract class ExtensionVersionHelper {
    public static final String TAG;

    static {
        TAG = ClassReferences.of(ExtensionVersionHelper.class).getSimpleName();
    }

    public static int getVendorApiLevel2() {
        final String tag = ExtensionVersionHelper.TAG;
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError e) {
            // Both fallbacks log only when Logging.level is LOG; callers just see 0 either way.
            if (Logging.level == LogLevel.LOG) {
                Log.d(tag, "Embedding extension version not found");
            }
            return 0;
        } catch (UnsupportedOperationException ex) {
            if (Logging.level == LogLevel.LOG) {
                Log.d(tag, "Stub Extension");
            }
            return 0;
        }
    }
}
