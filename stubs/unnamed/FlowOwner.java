// Stands for the owner of the suspend perform FlowContinuation resumes (unidentified).
package unnamed;

public interface FlowOwner {
    Object perform(Object target, float x, float y, Object spec, kotlin.coroutines.Continuation<Object> continuation);
}
