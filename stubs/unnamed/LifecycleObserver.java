// Stands for androidx.lifecycle.LifecycleEventObserver, the event handed on as the renamed LifecycleEvent.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleObserver extends androidx.lifecycle.LifecycleEventObserver {
    void onEvent(LifecycleOwner owner, LifecycleEvent event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        onEvent(source, LifecycleEvent.of(event));
    }
}
