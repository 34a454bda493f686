// Stands for androidx.concurrent's CallbackToFutureAdapter.Completer as a delegating scheduler's
// task completes it.
package unnamed;

public interface CompletionHandle {
    boolean set(Object value);

    boolean setException(Throwable error);
}
