package unnamed;

// Continuation state for a suspended FlowOwner.perform call.
public final class FlowContinuation extends BaseContinuation {
    /**
     * Holds the value delivered on resume.
     */
    public Object result;
    public int label;
    public final FlowOwner owner;

    public FlowContinuation(FlowOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed.
        this.label |= 0x80000000;
        FlowOwner coordinator = this.owner;
        // Re-enters perform with this continuation. The other arguments are null and zero, not
        // those of the first call.
        return coordinator.perform(null, 0.0f, 0.0f, null, this);
    }
}
