/*
 * Holds one camera session in a final field so it can be passed around.
 */
package unnamed;

public final class CameraSessionHolder {
    public final CameraSession session;

    public CameraSessionHolder(CameraSession session) {
        this.session = session;
    }
}
