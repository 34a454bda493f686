// Stands for CameraX's DefaultSurfaceProcessor (camera-core, not served): a plain stand-in with no OpenGL; it keeps its renderer and the snapshots asked of it, and runs its tasks on its executor.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SurfaceProcessor {
    public final GlRenderer renderer = new GlRenderer();
    public final List<SnapshotRequest> pendingSnapshots = new ArrayList<>();
    private final Executor glExecutor;

    public SurfaceProcessor(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    /** Runs task on the processor's executor, or onFailure when that executor takes no more. */
    public void runSafely(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(task);
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
