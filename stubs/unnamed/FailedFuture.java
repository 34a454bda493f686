// Stands for CameraX's ImmediateFuture.ImmediateFailedFuture: a future failed from the start.
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class FailedFuture extends AbstractResolvableFuture<Object> {
    public FailedFuture(Throwable error, byte kind) {
        setException(error);
    }
}
