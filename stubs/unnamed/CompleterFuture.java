// Stands for concurrent-futures' CallbackToFutureAdapter.SafeFuture: the future a Completer completes (over the library's AbstractResolvableFuture).
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class CompleterFuture extends AbstractResolvableFuture<Object> {
    public final Completer completer;

    public CompleterFuture(Completer completer) {
        this.completer = completer;
    }

    public boolean complete(Object value) {
        return set(value);
    }

    public boolean fail(Throwable error) {
        return setException(error);
    }
}
