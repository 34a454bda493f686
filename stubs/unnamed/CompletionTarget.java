// Stands for the deferred completed from a finished coroutine (cancelled or completed).
package unnamed;

public interface CompletionTarget extends CancellableJob, CallbackCompleter {
}
