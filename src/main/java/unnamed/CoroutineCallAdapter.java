/*
 * Adapts a service method into a suspending call. It maps the request to a RemoteCall, takes the
 * continuation from the last argument and enqueues the call, whose callback completes a
 * cancellable task.
 */
package unnamed;

import okhttp3.Call;

public final class CoroutineCallAdapter extends ServiceMethodBase {
    public final Closeable2 requestMapper;

    public CoroutineCallAdapter(RequestBuilderFactory heapAllocator, Call.Factory callSink, ResponseConverter callAdapter2, Closeable2 requestMapper) {
        super(heapAllocator, callSink, callAdapter2);
        this.requestMapper = requestMapper;
    }

    @Override
    public Object adapt(ServiceRequest request, Object[] args) {
        Object result;
        RemoteCall call = (RemoteCall) this.requestMapper.map(request);
        // The continuation is the final argument; an empty args array throws here, outside the
        // try.
        ActionResult continuation = (ActionResult) args[args.length - 1];
        try {
            CancellableTask task = new CancellableTask(1, ContinuationUtils.intercepted(continuation));
            // The handler is attached before enqueue, so a cancellation of the task reaches the
            // call through CancelCallHandler from the start.
            task.onCancel(new CancelCallHandler(call, (byte) 1));
            call.enqueue(new CallbackBridge(task, (byte) 23));
            result = task.getResult();
        } catch (Exception e) {
            // A failure during setup or enqueue is handed to SuspendErrors together with the
            // continuation instead of escaping directly.
            result = SuspendErrors.suspendAndThrow(e, continuation);
        }
        return result;
    }
}
