// Stands for com.google.android.gms.tasks.TaskExecutors (a = MAIN_THREAD).
package unnamed;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class nr4 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private nr4() {
    }
}
