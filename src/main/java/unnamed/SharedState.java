/*
 * Lazily creates one process-wide SharedState using double-checked locking; the volatile field
 * lets other threads see a fully built instance.
 */
package unnamed;

public final class SharedState extends StateBase {
    public static volatile SharedState instance;
    public final Registry registry = new Registry();

    public static SharedState getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SharedState.class) {
            if (instance == null) {
                instance = new SharedState();
            }
        }
        return instance;
    }
}
