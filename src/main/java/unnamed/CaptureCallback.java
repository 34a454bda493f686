/*
 * Base capture listener: subclasses must handle success and error, while the start, progress and
 * postview notices default to doing nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class CaptureCallback {
    public void onCaptureProcessProgressed(int i) {
    }

    public void onCaptureStarted() {
    }

    public void onPostviewBitmapAvailable(Bitmap bitmap) {
    }

    public abstract void onCaptureSuccess(CapturedImage image);

    public abstract void onError(CaptureError error);
}
