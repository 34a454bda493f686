// Stands for CameraX's TextureViewImplementation (camera-view) as it provides its surface: the preview's surface request.
package unnamed;

public final class TextureViewPreview {
    public SurfaceRequest surfaceRequest;
}
