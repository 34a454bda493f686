/*
 * Holds the saved locals and resume label of a suspended call. Resuming stores the outcome, sets
 * the top bit of label and runs SuspendOperations.execute again with this continuation.
 */
package unnamed;

public final class ResultContinuation extends BaseContinuation {
    public SourceState L$0;
    public ScopeHandle L$1;
    public ChannelHandle L$2;
    public boolean Z$0;
    public Object result;
    public int label;

    public ResultContinuation(ActionResult actionResult) {
        super(actionResult);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= 0x80000000;
        return SuspendOperations.execute(null, null, false, this);
    }
}
