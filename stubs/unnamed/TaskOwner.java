// Stands for an R8-merged owner: a task owner with an executor and the target payloads are posted
// to, and androidx.credentials' BeginSignIn controller (context, request receiver, callback
// executor), whose selector launch failure DispatchRunnable reports.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class TaskOwner implements SelectorLaunchTask {
    public Context context;
    public Object requestInfo;

    public abstract Executor getExecutor();

    public abstract Target target();

    public Executor executor() {
        return getExecutor();
    }

    /** Where payloads go. */
    public interface Target {
        void post(TaskPayload payload);
    }
}
