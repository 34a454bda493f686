// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state machine).
package unnamed;

public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl implements ActionResult {
    public BaseContinuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
