package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Answers getToken with the token, or with an error carrying the failure's message. */
public final class TaskResultForwarder implements OnCompleteListener<Object> {
    private final t03 result;

    public TaskResultForwarder(t03 result, byte kind) {
        this.result = result;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            result.success(task.getResult());
            return;
        }
        Exception e = task.getException();
        result.error("token_unavailable", e != null ? e.getMessage() : null, null);
    }
}
