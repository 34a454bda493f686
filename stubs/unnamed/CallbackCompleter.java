// Stands for kotlinx.coroutines.CompletableDeferred as a completion target.
package unnamed;

public interface CallbackCompleter extends kotlinx.coroutines.CompletableDeferred {
}
