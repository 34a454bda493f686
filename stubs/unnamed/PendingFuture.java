// Stands for com.google.common.util.concurrent.ListenableFuture (it wraps one).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Offers only addListener and cancel, not the wrapped future's get or isDone.
 */
public class PendingFuture {
    public final ListenableFuture<?> future;

    public PendingFuture(ListenableFuture<?> future) {
        this.future = future;
    }

    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }
}
