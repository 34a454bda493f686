// Stands for the runnable run when a completer's future is done (kind 11: drops the handle's
// completer reference).
package unnamed;

public final class HandleRunnable implements Runnable {
    private final CompleterHandle handle;

    public HandleRunnable(CompleterHandle handle, byte kind) {
        this.handle = handle;
    }

    @Override
    public void run() {
        handle.completer.set(null);
    }
}
