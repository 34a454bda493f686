// Stands for androidx.camera.core.CameraState.StateError (nothing reads one here).
package unnamed;

public interface CameraStateError {
}
