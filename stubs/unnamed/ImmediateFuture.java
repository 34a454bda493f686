// Stands for androidx.camera.core.impl.utils.futures.ImmediateFuture (the done null future).
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class ImmediateFuture {
    public static final PendingFuture EMPTY = new PendingFuture(done());

    private ImmediateFuture() {
    }

    private static ResolvableFuture<Object> done() {
        ResolvableFuture<Object> future = ResolvableFuture.create();
        future.set(null);
        return future;
    }
}
