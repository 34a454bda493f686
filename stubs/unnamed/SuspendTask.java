// Stands for the owner of the suspend run SuspendTaskContinuation resumes (unidentified).
package unnamed;

public interface SuspendTask {
    Object run(Object argument, kotlin.coroutines.Continuation<Object> continuation);
}
