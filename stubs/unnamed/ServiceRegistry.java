// Stands for androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served here): the
// process-wide provider that holds the initialised CameraX and the application context.
package unnamed;

import android.content.Context;

public class ServiceRegistry {
    public TargetClass cameraX;
    public Context context;

    public void attach(TargetClass cameraX, Context context) {
        this.cameraX = cameraX;
        this.context = context;
    }
}
