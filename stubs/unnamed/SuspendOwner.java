// Stands for the owner of the suspend await SuspendContinuation3 resumes (unidentified).
package unnamed;

public interface SuspendOwner {
    Object await(Object argument, kotlin.coroutines.Continuation<Object> continuation);
}
