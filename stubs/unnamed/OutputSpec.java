// Stands for CameraX's SurfaceRequest.TransformationInfo as DefaultSurfaceProcessor reads it: whether the camera's transform applies (its input then comes as YUV).
package unnamed;

public final class OutputSpec {
    public final boolean yuvRequested;

    public OutputSpec(boolean yuvRequested) {
        this.yuvRequested = yuvRequested;
    }
}
