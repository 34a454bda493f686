/*
 * Holds the continuation state for a suspended TimedAwaiter.await call: the deferred result, the
 * resumed value and the label.
 */
package unnamed;

public final class AwaitContinuation extends BaseContinuation {
    public DeferredResult deferred;
    public Object result;
    public int label;
    public final TimedAwaiter owner;

    public AwaitContinuation(TimedAwaiter owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits of label stay as they were, and then await is
        // entered again with a zero first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(0L, this);
    }
}
