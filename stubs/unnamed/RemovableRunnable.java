// Stands for a runnable posted to a handler and removed when its job is cancelled.
package unnamed;

public interface RemovableRunnable extends Runnable {
}
