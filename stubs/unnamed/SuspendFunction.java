// Stands for the suspend function RetryingContinuation resumes (unidentified).
package unnamed;

public interface SuspendFunction {
    Object run(Object argument, kotlin.coroutines.Continuation<Object> continuation);
}
