// Stands for the owner of the suspend function ResumableCallContinuation resumes (obfuscated).
package unnamed;

public interface ju3 {
    Object d(Object argument, kotlin.coroutines.Continuation<Object> continuation);
}
