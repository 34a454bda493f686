// Stands for the owner of the suspend function SuspendContinuation resumes (unidentified).
package unnamed;

public interface SuspendingSource {
    Object run(kotlin.coroutines.Continuation<Object> continuation);
}
