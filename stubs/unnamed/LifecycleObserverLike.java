// Stands for androidx.lifecycle.LifecycleObserver.
package unnamed;

public interface LifecycleObserverLike extends androidx.lifecycle.LifecycleObserver {
}
