// Stands for androidx.activity.result.ActivityResultRegistry, as ActivityResultRegistryOwner (o5) hands it out.
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public final class l5 extends ActivityRegistry {
    public l5(ActivityResultRegistry registry) {
        super(registry);
    }
}
