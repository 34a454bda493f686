/*
 * A continuation that stores the resumed value and re-enters its owner's run, passing itself as
 * the state.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public final SuspendingSource owner;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendingSource owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower bits, so label 1 becomes 0x80000001 before
        // owner.run receives this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
