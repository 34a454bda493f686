/*
 * Event carrying a camera id string; toString prints the id through CameraIdValue.describe rather
 * than raw.
 */
package unnamed;

public final class CameraAvailable extends CameraEvent {
    public final String camera;

    public CameraAvailable(String camera) {
        this.camera = camera;
    }
    @Override
    public final String toString() {
        return "CameraAvailable(camera=" + CameraIdValue.describe(camera) + ")";
    }
}
