// Stands for androidx.camera.core.Preview (CameraX, not served here): hands the camera's frames
// to its surface provider (PreviewView) through a SurfaceRequest.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.MutableOptionsBundle;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private volatile SurfaceProvider surfaceProvider;
    private volatile SurfaceRequest request;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        request = null;
    }

    @Override
    public void unbindFromCamera(CameraInternal camera) {
        super.unbindFromCamera(camera);
        request = null;
    }

    @Override
    public void onCameraFrame(Bitmap frame, long timestampNs) {
        SurfaceProvider provider = surfaceProvider;
        if (provider == null) return;
        SurfaceRequest current = request;
        if (current == null) {
            current = new SurfaceRequest(new Size(frame.getWidth(), frame.getHeight()));
            request = current;
            // The provider is called on the camera's thread at the first frame, not on the main
            // thread at bind time as in CameraX.
            provider.onSurfaceRequested(current);
        }
        current.deliver(frame);
    }

    public static final class Builder implements ExtendableBuilder {
        public Preview build() {
            return new Preview();
        }

        private final MutableOptionsBundle options = MutableOptionsBundle.create();

        @Override
        public MutableOptionsBundle getMutableConfig() {
            return options;
        }

        /** The options under the name FaceStreamSession reads. */
        public MutableOptionsBundle getA() {
            return options;
        }
    }
}
