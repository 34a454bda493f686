// Stands for androidx.camera.core.ImageInfo (CameraX, not served here).
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();

    int getRotationDegrees();
}
