// Stands for androidx.activity.result.ActivityResultRegistry.
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;

public class ActivityRegistry {
    public final ActivityResultRegistry registry;

    public ActivityRegistry(ActivityResultRegistry registry) {
        this.registry = registry;
    }

    public LaunchHandle register(String key, IntentContract contract, ActivityResultCallback<ActivityResult> callback) {
        return new LaunchHandle(registry.register(key, contract, callback));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActivityRegistry && ((ActivityRegistry) other).registry == registry;
    }

    @Override
    public int hashCode() {
        return registry.hashCode();
    }
}
