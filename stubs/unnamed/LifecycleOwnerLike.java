// Stands for androidx.lifecycle.LifecycleOwner.
package unnamed;

public interface LifecycleOwnerLike extends androidx.lifecycle.LifecycleOwner {
}
