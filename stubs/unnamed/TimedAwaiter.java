// Stands for the owner of the suspend await(timeout) AwaitContinuation resumes (unidentified).
package unnamed;

public interface TimedAwaiter {
    Object await(long timeoutMillis, kotlin.coroutines.Continuation<Object> continuation);
}
