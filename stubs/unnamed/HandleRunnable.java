// Stands for the runnable told when a completer's future is cancelled (kind 11: the handle is
// marked cancelled).
package unnamed;

public final class HandleRunnable implements Runnable {
    private final CompleterHandle handle;

    public HandleRunnable(CompleterHandle handle, byte kind) {
        this.handle = handle;
    }

    @Override
    public void run() {
        handle.cancelled = true;
    }
}
