// Stands for com.google.android.gms.tasks.zzw, the Task implementation (package-private in the
// library, so it wraps the Task): b = addOnCompleteListener.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class wn6 {
    public final Task<Object> task;

    public wn6(Task<?> task) {
        this.task = (Task<Object>) task;
    }

    public wn6 b(OnCompleteListener<Object> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }
}
