// Stands for CameraX's DefaultSurfaceProcessor.PendingSnapshot: the JPEG quality, rotation and completer of a snapshot.
package unnamed;

public final class SnapshotRequest {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final Completer completer;

    public SnapshotRequest(int jpegQuality, int rotationDegrees, Completer completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
