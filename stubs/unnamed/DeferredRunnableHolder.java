// Stands for a holder of one runnable run later and then cleared (unidentified).
package unnamed;

public class DeferredRunnableHolder {
    public Runnable pendingRunnable;
}
