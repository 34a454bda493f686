// Stands for a DelegatingScheduledExecutorService callable: calls the task and completes the
// future with its result or failure.
package unnamed;

import java.util.concurrent.Callable;

public final class ScheduledCallable implements Callable<Object> {
    private final Callable task;
    private final CompletionHandle completion;

    public ScheduledCallable(DelegatingScheduler scheduler, Callable task, CompletionHandle completion) {
        this.task = task;
        this.completion = completion;
    }

    @Override
    public Object call() {
        try {
            Object result = task.call();
            completion.set(result);
            return result;
        } catch (Exception e) {
            completion.setException(e);
            return null;
        }
    }
}
