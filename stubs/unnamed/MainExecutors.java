// Stands for com.google.android.gms.tasks.TaskExecutors (MAIN = MAIN_THREAD).
package unnamed;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static final Executor MAIN = TaskExecutors.MAIN_THREAD;

    private MainExecutors() {
    }
}
