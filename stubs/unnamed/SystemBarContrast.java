// Stands for the outlined API-29 calls Window.setStatusBarContrastEnforced(false) and
// setNavigationBarContrastEnforced(false).
package unnamed;

import android.view.Window;

public final class SystemBarContrast {
    private SystemBarContrast() {
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
