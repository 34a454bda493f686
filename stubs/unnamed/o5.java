// Stands for androidx.activity.result.ActivityResultRegistryOwner.
package unnamed;

import androidx.activity.result.ActivityResultRegistryOwner;

public final class o5 {
    private final ActivityResultRegistryOwner owner;

    o5(ActivityResultRegistryOwner owner) {
        this.owner = owner;
    }

    public l5 getActivityResultRegistry() {
        return new l5(owner.getActivityResultRegistry());
    }
}
