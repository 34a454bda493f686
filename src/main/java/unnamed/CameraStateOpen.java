/*
 * Camera state for an open camera that carries its device handle. Equality, hash code and text
 * form all come from that handle alone, so two instances wrapping equal handles are equal and hash
 * alike.
 */
package unnamed;

public final class CameraStateOpen extends CameraState2 {
    public final CameraDeviceHandle cameraDevice;

    public CameraStateOpen(CameraDeviceHandle cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CameraStateOpen) {
            CameraStateOpen cameraStateOpen = (CameraStateOpen) obj;
            // A null handle would throw here and in hashCode.
            if (this.cameraDevice.equals(cameraStateOpen.cameraDevice)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cameraDevice.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraStateOpen(cameraDevice=" + this.cameraDevice + ")";
    }
}
