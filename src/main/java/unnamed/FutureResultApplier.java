/*
 * Turns a held future's FutureOutcome into a ListenableFuture: kind 0 yields its result, and any
 * other kind yields its error result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResultApplier implements FutureTransform {
    public final byte kind;
    public final ListenableFuture future;

    public FutureResultApplier(ListenableFuture future, byte b) {
        this.kind = b;
        this.future = future;
    }

    @Override // unnamed.FutureTransform
    public final ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        byte b = this.kind;
        Future future = this.future;
        switch (b) {
            case 0:
                return ((FutureOutcome) future.get()).result();
            default:
                return ((FutureOutcome) future.get()).errorResult();
        }
    }
}
