// Stands for com.google.android.gms.tasks.zzw, the Task implementation (package-private in the
// library, so it wraps the Task): b = addOnCompleteListener, e = addOnSuccessListener.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class wn6 extends kr4 {
    public wn6(Task<?> task) {
        super(task);
    }

    public wn6 b(OnCompleteListener<Object> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    public wn6 e(Executor executor, OnSuccessListener<Object> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }
}
