// Stands for kotlinx.coroutines.CompletionHandler (told when a job completes).
package unnamed;

public interface Stateful {
    void onCompletion(Throwable error);
}
