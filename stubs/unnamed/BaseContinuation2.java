// Stands for kotlin.coroutines.jvm.internal.BaseContinuationImpl.
package unnamed;

public abstract class BaseContinuation2 extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public BaseContinuation2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
