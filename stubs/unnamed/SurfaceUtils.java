// Stands for Flutter's call of SurfaceControl.Transaction.setCrop (API 31+).
package unnamed;

import android.graphics.Rect;
import android.view.SurfaceControl;

public final class SurfaceUtils {
    private SurfaceUtils() {
    }

    public static void applyCrop(SurfaceControl.Transaction transaction, SurfaceControl surface, Rect crop) {
        transaction.setCrop(surface, crop);
    }
}
