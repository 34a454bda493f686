// Stands for com.google.android.gms.tasks.TaskExecutors (MAIN = MAIN_THREAD).
package unnamed;

public final class TaskExecutorHolder {
    public static final MainThreadExecutor MAIN = new MainThreadExecutor();

    private TaskExecutorHolder() {
    }
}
