// Stands for androidx.lifecycle.Observer.
package unnamed;

public interface ValueObserver extends androidx.lifecycle.Observer<Object> {
}
