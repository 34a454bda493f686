// Stands for androidx.camera.core.CameraState.Type (the CameraX stand-in's CameraState.Type names the same states).
package unnamed;

public enum CameraStateKind {
    PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED
}
