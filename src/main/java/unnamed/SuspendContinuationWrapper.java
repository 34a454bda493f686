/*
 * Continuation for a suspending step. When resumed, it records the result, sets the top bit of
 * label, and calls the owner's resume with 0L and this wrapper.
 */
package unnamed;

public final class SuspendContinuationWrapper extends BaseContinuation {
    public final SuspendingStep owner;
    public Object result;
    public int label;

    public SuspendContinuationWrapper(SuspendingStep suspendingStep, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = suspendingStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(0L, this);
    }
}
