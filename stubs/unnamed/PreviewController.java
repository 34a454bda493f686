// Stands for the camera preview's controller that CameraPreview binds to its view (a compiler
// capture).
package unnamed;

public class PreviewController {
}
