// Stands for the owner of a suspending block run to completion on a thread (runBlocking caller).
package unnamed;

public interface SuspendingOwner {
    Object runSuspending(kotlin.coroutines.Continuation<Object> continuation);
}
