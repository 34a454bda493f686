// Stands for the SurfaceControl.Transaction constructor call Flutter makes (API 29+).
package unnamed;

import android.view.SurfaceControl;

public final class SurfaceTransactionFactory {
    private SurfaceTransactionFactory() {
    }

    public static SurfaceControl.Transaction create() {
        return new SurfaceControl.Transaction();
    }
}
