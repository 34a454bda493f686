// Stands for androidx.lifecycle.compose.LifecycleStartStopEffectScope: the scope a
// LifecycleStartEffect block runs in, over the owner's lifecycle.
package unnamed;

import androidx.lifecycle.Lifecycle;

public class ObserverTarget {
    public final Lifecycle lifecycle;

    public ObserverTarget(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
