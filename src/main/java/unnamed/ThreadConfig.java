/*
 * Keeps one optional camera executor taken from a wrapper; equality, hashing and the string form
 * all depend on that executor alone.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadConfig {

    public final Executor defaultCameraExecutor;

    public ThreadConfig(ExecutorWrapper executors, int mask) {
        // A mask with the 8 bit set leaves the executor null and otherwise keeps the wrapper: a
        // mask of 9 gives null, 1 keeps it.
        defaultCameraExecutor = ((mask & 8) != 0) ? null : executors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThreadConfig)) return false;
        ThreadConfig that = (ThreadConfig) other;
        return BitmapIdentityChecker.same(this.defaultCameraExecutor, that.defaultCameraExecutor);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        if (this.defaultCameraExecutor != null) {
            result = this.defaultCameraExecutor.hashCode();
        }
        // A null executor hashes to 0; otherwise its hash is multiplied by 29791 with int
        // overflow, so a hash of 5 gives 148955.
        return result * 29791;
    }

    @Override
    public final String toString() {
        return "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor=" + this.defaultCameraExecutor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)";
    }
}
