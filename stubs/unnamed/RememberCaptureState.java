// Stands for androidx.activity.compose.ActivityResultRegistryKt (rememberLauncherForActivityResult).
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContract;

public final class RememberCaptureState {
    private RememberCaptureState() {
    }

    public static CaptureState rememberLauncher(ActivityResultContract contract, ActionsHolder onResult, androidx.compose.runtime.Composer composer) {
        return new CaptureState(ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0));
    }
}
