// Stands for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (it wraps one).
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FutureCompleter {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public FutureCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean set(Object value) {
        return completer.set(value);
    }

    public boolean setException(Throwable error) {
        return completer.setException(error);
    }

    public boolean setCancelled() {
        return completer.setCancelled();
    }

    public boolean cancel() {
        return completer.setCancelled();
    }

    public boolean fail(Throwable error) {
        return completer.setException(error);
    }

    public boolean complete(Object value) {
        return completer.set(value);
    }

    /** Completer.addCancellationListener on the calling thread. */
    public void addListener(Runnable listener) {
        completer.addCancellationListener(listener, Runnable::run);
    }
}
