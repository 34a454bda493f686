// Stands for androidx.camera.core.UseCase (CameraX, not served here). The stand-in camera hands
// each frame to its bound use cases through onCameraFrame.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Size;
import androidx.camera.core.impl.CameraInternal;

public abstract class UseCase {
    private volatile CameraInternal camera;
    private volatile Rect viewPortCropRect;

    public CameraInternal getCamera() {
        return camera;
    }

    public void bindToCamera(CameraInternal camera) {
        this.camera = camera;
    }

    public void unbindFromCamera(CameraInternal camera) {
        if (this.camera == camera) this.camera = null;
    }

    public void setViewPortCropRect(Rect rect) {
        viewPortCropRect = rect;
    }

    public Rect getViewPortCropRect() {
        return viewPortCropRect;
    }

    /** Stand-in: called on the camera's thread for each frame while the camera is open. */
    public void onCameraFrame(Bitmap frame, long timestampNs) {
    }

    /**
     * The size, crop and rotation of the output while bound: the stand-in camera's frames keep the
     * size of their image files and come upright; null while unbound or before the first frame.
     */
    public ResolutionInfo getResolutionInfo() {
        CameraInternal bound = camera;
        Bitmap frame = bound == null ? null : bound.latestFrame();
        if (frame == null) return null;
        Rect crop = viewPortCropRect;
        return new ResolutionInfo(new Size(frame.getWidth(), frame.getHeight()),
            crop != null ? crop : new Rect(0, 0, frame.getWidth(), frame.getHeight()), 0);
    }

    /** getResolutionInfo under the name FaceStreamSession calls. */
    public ResolutionInfo j() {
        return getResolutionInfo();
    }
}
