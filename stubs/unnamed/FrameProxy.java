// Stands for androidx.camera.core.ImageProxy, the frame a camera hands its analyzer.
package unnamed;

public interface FrameProxy extends androidx.camera.core.ImageProxy {
}
