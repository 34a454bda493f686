// Stands for CameraX's Threads.checkMainThread.
package unnamed;

import android.os.Looper;

import androidx.core.util.Preconditions;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkMainThread() {
        Preconditions.checkState(Looper.getMainLooper().isCurrentThread(), "Not in application's main thread");
    }
}
