/*
 * Holds the continuation state for a suspended SuspendTask.run call: a text value, a source and
 * the resumed result. On resumption it sets the top bit of label and enters run again with a null
 * first argument.
 */
package unnamed;

public final class SuspendTaskContinuation extends BaseContinuation {
    public String text;
    public ValueSource source;
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendTaskContinuation(SuspendTask owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
