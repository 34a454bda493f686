/*
 * A continuation frame for a suspending ju3 call. Resuming stores the result, sets the sign bit of
 * label and re-enters host.d with this frame so the call can continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCallContinuation extends ContinuationImpl {
    public ju3 owner;
    public dh1 continuation;
    public Object result;
    public int label;

    public final ju3 host;

    public ResumableCallContinuation(ju3 host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.d(null, this);
    }
}
