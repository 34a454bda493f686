// Stands for com.google.android.gms.tasks.Task as a GoogleApi call hands it back.
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ClientTask extends BarcodeTask {
    ClientTask(Task real) {
        super(real);
    }

    public ClientTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        real.addOnFailureListener(executor, listener);
        return this;
    }
}
