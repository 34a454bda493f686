// Stands for androidx.activity.result.ActivityResultLauncher.
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public final class LaunchHandle implements Registration {
    private final ActivityResultLauncher<Intent> launcher;

    LaunchHandle(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public void launch(Intent intent) {
        launcher.launch(intent);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }
}
