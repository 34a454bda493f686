// Stands for kotlin.coroutines.Continuation resumed with a result.
package unnamed;

public interface ContinuationSink {
    void resumeWith(CoroutineResult result);
}
