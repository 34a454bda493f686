/*
 * Continuation for SuspendOwner.await: on resume it stores the value, sets the sign bit of label,
 * and calls await again with itself and a null first argument.
 */
package unnamed;

public final class SuspendContinuation3 extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation3(SuspendOwner ownerView, BaseContinuation completion) {
        super(completion);
        this.owner = ownerView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(null, this);
    }
}
