// Stands for com.google.android.gms.tasks.TaskCompletionSource (a = getTask()).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class mr4 {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public final wn6 a = new wn6(source.getTask());
}
