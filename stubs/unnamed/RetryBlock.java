// Stands for the suspend lambda that sends a request again.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RetryBlock implements Function2<Object, Continuation<Object>, Object> {
    private final RequestRunner runner;
    private final RequestPayload payload;
    private final PendingRequest request;

    /**
     * The completion argument is dropped, unlike a Kotlin suspend lambda, which keeps it.
     */
    public RetryBlock(RequestRunner runner, RequestPayload payload, PendingRequest request, Continuation<Object> completion) {
        this.runner = runner;
        this.payload = payload;
        this.request = request;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        runner.retry(payload, request);
        return UnitValue.INSTANCE;
    }
}
