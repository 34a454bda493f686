// Stands for io.flutter.plugin.common.PluginRegistry.ActivityResultListener.
package unnamed;

import android.content.Intent;

public interface ActivityResultHandler {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
