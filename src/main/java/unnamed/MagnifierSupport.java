/*
 * Reports whether the platform magnifier is available, based on the API level, and defines the key
 * type for a magnifier position in the root.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierSupport {
    public static final MagnifierPositionKeyType POSITION_IN_ROOT = new MagnifierPositionKeyType("MagnifierPositionInRoot");

    // Platform magnifier needs API level 28
    public static boolean isSupported() {
        boolean supported;
        if (Build.VERSION.SDK_INT >= 28) {
            supported = true;
        } else {
            supported = false;
        }

        return supported;
    }
}
