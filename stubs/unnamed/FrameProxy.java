// Stands for the frame a camera hands its listener (a CameraX ImageProxy).
package unnamed;

public interface FrameProxy {
}
