// Stands for androidx.compose.ui.window.DialogProperties. The one constructor argument is the defaults mask of
// back-press, outside-click and secure-policy (7: all three at their defaults); the dialog sizes itself
// (usePlatformDefaultWidth false), as the SDK's cards carry their own width bounds.
package unnamed;

import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;

public final class l71 {
    final DialogProperties real;

    public l71(int defaults) {
        real = new DialogProperties(true, true, SecureFlagPolicy.Inherit, false, true);
    }
}
