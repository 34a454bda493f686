/*
 * Immutable pairing of a fold posture with a camera characteristics source; the getClass calls
 * make a null for either one fail with a NullPointerException.
 */
package unnamed;

public final class CameraConfigPair {
    public final DeviceFoldPosture posture;
    public final CameraCharacteristicsSource characteristics;

    public CameraConfigPair(DeviceFoldPosture posture, CameraCharacteristicsSource characteristics) {
        posture.getClass();
        this.posture = posture;
        characteristics.getClass();
        this.characteristics = characteristics;
    }
}
