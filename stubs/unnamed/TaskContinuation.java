// Stands for com.google.android.gms.tasks.Continuation (over the wrapped task).
package unnamed;

public interface TaskContinuation {
    Object then(BarcodeTask task);
}
