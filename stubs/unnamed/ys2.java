// Stands for androidx.activity.compose.LocalActivityResultRegistryOwner (current).
package unnamed;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.result.ActivityResultRegistryOwner;

public final class ys2 {
    private ys2() {
    }

    public static o5 a(jo0 composer) {
        ActivityResultRegistryOwner owner = LocalActivityResultRegistryOwner.INSTANCE.getCurrent(composer, 0);
        return owner != null ? new o5(owner) : null;
    }
}
