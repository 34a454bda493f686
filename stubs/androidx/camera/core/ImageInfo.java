// Stands for androidx.camera.core.ImageInfo (CameraX, not served here).
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();

    // getTimestamp and getRotationDegrees under the names FaceStreamSession calls (f, d).
    default long f() {
        return getTimestamp();
    }

    default int d() {
        return getRotationDegrees();
    }
}
