// Stands for com.google.android.gms.tasks.TaskCompletionSource (it wraps one; fail = trySetException).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletion {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public boolean fail(Exception error) {
        return source.trySetException(error);
    }
}
