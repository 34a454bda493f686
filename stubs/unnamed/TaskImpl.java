// Stands for com.google.android.gms.tasks.zzw, the Task implementation (package-private in the
// library, so it wraps the Task).
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskImpl extends PendingTask {
    public TaskImpl(Task<?> task) {
        super(task);
    }

    public TaskImpl addSuccessListener(Executor executor, OnSuccessListener<Object> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public TaskImpl addFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    public TaskImpl addFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    public TaskImpl addCompleteListener(Executor executor, com.google.android.gms.tasks.OnCompleteListener<Object> listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }
}
