// Stands for a DelegatingScheduledExecutorService runnable: runs the task and completes the future
// with its outcome.
package unnamed;

public final class ScheduledRunnable implements Runnable {
    private final Runnable task;
    private final CompletionHandle completion;

    public ScheduledRunnable(DelegatingScheduler scheduler, Runnable task, CompletionHandle completion, byte kind) {
        this.task = task;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            task.run();
            completion.set(null);
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}
