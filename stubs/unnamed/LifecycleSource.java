// Stands for androidx.lifecycle.LifecycleOwner.
package unnamed;

public interface LifecycleSource extends androidx.lifecycle.LifecycleOwner {
}
