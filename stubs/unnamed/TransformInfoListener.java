// Stands for CameraX's SurfaceRequest.TransformationInfoListener: told the transformation of a request's output.
package unnamed;

public interface TransformInfoListener {
    void updateResolution(OutputSpec spec);
}
