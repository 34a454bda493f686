// Stands for a completed void future (CameraX's Futures.immediateFuture(null)), over concurrent-futures' ResolvableFuture.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CompletedResults {
    private CompletedResults() {
    }

    public static final ListenableFuture<Void> EMPTY = PendingResults.of(null);
}
