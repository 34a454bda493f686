package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResultApplier implements ChannelListener {
    public final byte kind;
    public final ResultData future;

    public FutureResultApplier(ResultData future, byte b) {
        this.kind = b;
        this.future = future;
    }

    @Override // unnamed.ChannelListener
    public final ResultData apply(Object obj) throws InterruptedException, ExecutionException {
        byte b = this.kind;
        Future future = this.future;
        switch (b) {
            case 0:
                return ((ResultHolder) future.get()).result();
            default:
                return ((ResultHolder) future.get()).errorResult();
        }
    }
}
