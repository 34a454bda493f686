// Stands for androidx.credentials' signal-state failure lambda: hands the chosen error to the caller's callback.
package unnamed;

public final class ObserverNotifyTask implements Runnable {
    private final cw0 callback;
    private final ValueRef error;

    public ObserverNotifyTask(cw0 callback, ValueRef error, byte kind) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.p(error.element);
    }
}
