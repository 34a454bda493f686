/*
 * Runs a continuation while a thread-local context element is installed, and restores the previous
 * thread state when the continuation completes or resumes. contextHolder and threadLocalIsSet
 * record which context and saved state must be put back. setThreadLocalContext fills them,
 * restoreThreadContext consumes them, and tryRemoveThreadLocal tells a resuming caller whether the
 * restore already happened.
 */
package unnamed;

public final class ThreadLocalCoroutine extends ScopedCoroutine {
    /**
     * This flag is set on the first save and never cleared. It lets the restore paths skip the
     * ThreadLocal lookup when nothing was ever saved.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal contextHolder = new ThreadLocal<>();

    public ThreadLocalCoroutine(ActionResult actionResult, Dispatcher2 dispatcher2) {
        // The marker element is added only when the dispatcher context does not already contain
        // it.
        super(actionResult, dispatcher2.get(DirectResumeMarker.marker) == null ? dispatcher2.plus(DirectResumeMarker.marker) : dispatcher2);
        // When the continuation's interceptor is a DispatcherBase, no thread state is captured
        // here.
        if (actionResult.getContext().get(InterceptorKey.key) instanceof DispatcherBase) {
            return;
        }
        Object state = ThreadContexts.update(dispatcher2, null);
        ThreadContexts.restore(dispatcher2, state);
        setThreadLocalContext(dispatcher2, state);
    }

    @Override // unnamed.ScopedCoroutine
    public final void onUndispatchedCompletion() {
        restoreThreadContext();
    }

    public final boolean tryRemoveThreadLocal() {
        // This returns false only when a context was once saved but the holder is now empty, which
        // means it was already restored elsewhere. The holder is cleared in every case.
        boolean z = this.threadLocalIsSet && this.contextHolder.get() == null;
        this.contextHolder.remove();
        return !z;
    }

    // Puts back the thread context saved by setThreadLocalContext, if any.
    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            ErrorCode saved = (ErrorCode) this.contextHolder.get();
            if (saved != null) {
                ThreadContexts.restore((Dispatcher2) saved.first, saved.second);
            }
            this.contextHolder.remove();
        }
    }

    public final void setThreadLocalContext(Dispatcher2 dispatcher2, Object obj) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new ErrorCode(dispatcher2, obj));
    }

    @Override // unnamed.ScopedCoroutine
    public final void onResume(Object obj) {
        restoreThreadContext();
        Object result = ResultStates.recover(obj);
        ActionResult actionResult = this.continuation;
        Dispatcher2 context = actionResult.getContext();
        ThreadLocalCoroutine threadLocalCoroutine = null;
        Object oldState = ThreadContexts.update(context, null);
        if (oldState != ThreadContexts.noElements) {
            threadLocalCoroutine = UndispatchedSupport.findCoroutine(actionResult, context, oldState);
        }
        try {
            actionResult.resumeWith(result);
        } finally {
            // The old state is restored here unless an undispatched coroutine was found that still
            // holds its own saved context.
            if (threadLocalCoroutine == null || threadLocalCoroutine.tryRemoveThreadLocal()) {
                ThreadContexts.restore(context, oldState);
            }
        }
    }
}
