// Stands for the suspend lambda (kotlin.jvm.functions.Function2 over CoroutineScope and
// Continuation) that runs the owner's suspending work.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendBlock implements Function2<Object, Continuation<Object>, Object> {
    private final SuspendingOwner owner;

    public SuspendBlock(SuspendingOwner owner, Continuation<Object> completion, byte kind) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return owner.runSuspending(continuation);
    }
}
