// Stands for the owner of the suspend resume(time) SuspendContinuationWrapper resumes
// (unidentified).
package unnamed;

public interface SuspendingStep {
    Object resume(long time, kotlin.coroutines.Continuation<Object> continuation);
}
