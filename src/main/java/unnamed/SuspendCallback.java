/*
 * Continuation that saves the resumed value, sets the sign bit of label to mark a resumption, and
 * re-enters SuspendFunctions.run with itself as the only non-null argument.
 */
package unnamed;

public final class SuspendCallback extends BaseContinuation {

    public Pipeline scope;
    public PathBuilder flow;
    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object arg0) {
        result = arg0;
        label |= Integer.MIN_VALUE;
        return SuspendFunctions.run(null, null, null, null, this);
    }
    public SuspendCallback(ActionResult p0) {
        super(p0);
    }
}
