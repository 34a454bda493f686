// Stands for a future already holding its value (CameraX's Futures.immediateFuture), over concurrent-futures' ResolvableFuture.
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class PendingResults {
    private PendingResults() {
    }

    public static <V> ListenableFuture<V> of(V value) {
        ResolvableFuture<V> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }
}
