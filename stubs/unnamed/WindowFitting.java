// Stands for androidx.core.view.WindowCompat.
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class WindowFitting {
    private WindowFitting() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
