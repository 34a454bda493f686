// Stands for com.google.android.gms.tasks.Task (it wraps one).
package unnamed;

import com.google.android.gms.tasks.Task;

public class PendingTask {
    public final Task<Object> task;

    public PendingTask(Task<?> task) {
        this.task = (Task<Object>) task;
    }
}
