// Stands for the outlined API-28 call that sets WindowManager.LayoutParams.layoutInDisplayCutoutMode.
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    private DisplayCutoutHelper() {
    }

    public static void setCutoutMode(WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }
}
