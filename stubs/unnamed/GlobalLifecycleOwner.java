// Stands for coil's GlobalLifecycle owner: an owner whose lifecycle is always resumed.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class GlobalLifecycleOwner implements LifecycleOwnerLike {
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();

    private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

    private GlobalLifecycleOwner() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
