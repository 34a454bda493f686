// Stands for androidx.camera.core.CameraX (CameraX is not served here), the name the camera
// lambdas and configs give the class they target.
package unnamed;

public class TargetClass {
    public CameraFactory cameraFactory;
    public kotlin.Lazy rotationProvider;
    public CameraRegistry cameraRegistry;
    public java.util.concurrent.Executor executor;
    public Object pendingValue;

    /** Stands for androidx.camera.core.impl.CameraFactory (its shutdown). */
    public interface CameraFactory {
        void shutdown();
    }
}
