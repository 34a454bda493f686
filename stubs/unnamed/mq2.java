// Stands for androidx.lifecycle.LifecycleOwner.
package unnamed;

public interface mq2 extends androidx.lifecycle.LifecycleOwner {
}
