// Stands for androidx.lifecycle.LifecycleEventObserver.
package unnamed;

public interface LifecycleEventObserver extends androidx.lifecycle.LifecycleEventObserver {
}
