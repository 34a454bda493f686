// Stands for kotlinx.coroutines.CompletableDeferred.
package unnamed;

public interface DeferredResult extends kotlinx.coroutines.CompletableDeferred {
}
