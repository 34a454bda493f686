// Stands for com.google.android.gms.tasks.Task (as Task<Void>).
package unnamed;

import com.google.android.gms.tasks.Task;

public abstract class BarcodeTask {
    public final Task real;

    BarcodeTask(Task real) {
        this.real = real;
    }

    public boolean isSuccessful() {
        return real.isSuccessful();
    }

    public Exception getException() {
        return real.getException();
    }
}
