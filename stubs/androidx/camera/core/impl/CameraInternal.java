// Stands for androidx.camera.core.impl.CameraInternal (CameraX, not served here): the camera a use
// case is bound to. The stand-in camera (see ProcessCameraProvider) reads its frames from image
// files, so it can hand out the frame it shows now.
package androidx.camera.core.impl;

import android.graphics.Bitmap;
import androidx.camera.core.Camera;
import java.io.File;

public interface CameraInternal extends Camera {
    CameraInfoInternal getCameraInfoInternal();

    /** The frame shown now (the first of the source before streaming); null without a source. */
    Bitmap latestFrame();

    /** The image file the frame shown now was read from; null without a source. */
    File latestFrameFile();
}
