// Stands for Flutter's PlatformViewsController side that owns platform view surfaces: the
// transactions waiting for the next frame, the callbacks by surface id, and its frame scheduler.
package unnamed;

import android.util.SparseArray;
import android.view.SurfaceControl;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceOwner {
    public final List<SurfaceControl.Transaction> pendingTransactions = new ArrayList<>();
    public final SparseArray<SurfaceCallback> surfaces = new SparseArray<>();
    public final FrameScheduler frameScheduler;

    public SurfaceOwner(FrameScheduler frameScheduler) {
        this.frameScheduler = frameScheduler;
    }

    public interface FrameScheduler {
        void scheduleFrame();
    }
}
