// Stands for com.google.android.gms.tasks.Task (it wraps one).
package unnamed;

import com.google.android.gms.tasks.Task;

public class kr4 {
    public final Task<Object> task;

    public kr4(Task<?> task) {
        this.task = (Task<Object>) task;
    }
}
