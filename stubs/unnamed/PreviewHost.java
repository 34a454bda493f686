// Stands for the camera preview's host view state CameraPreview binds (a compiler capture).
package unnamed;

public class PreviewHost {
}
