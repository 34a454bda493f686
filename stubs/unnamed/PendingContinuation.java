// Stands for kotlin.coroutines.Continuation.
package unnamed;

public interface PendingContinuation extends kotlin.coroutines.Continuation<Object> {
}
