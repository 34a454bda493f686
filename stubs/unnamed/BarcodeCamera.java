// Stands for mobile_scanner's MobileScanner: the camera the barcode analyzer runs on, its scanner,
// detection speed and throttling, the bound camera and its use case.
package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.concurrent.atomic.AtomicBoolean;

public class BarcodeCamera {
    public DetectionMode detectionMode = DetectionMode.NO_DUPLICATES;
    public AnalyzeErrorCallback analyzeErrorCallback;
    public boolean throttled;
    public long throttleDelayMillis = 250L;
    public boolean transformFrames;
    public BinaryFunction inputImageFactory;
    public BarcodeScanner scanner;
    public BoundCamera boundCamera;
    public CameraUseCase useCase;
    public ActionsHolder resultCallback;

    /** Closes the frame once, recycling its inverted bitmap if one was made. */
    public static void releaseFrame(AtomicBoolean released, FrameRef frame, ImageProxy image) {
        if (released.compareAndSet(false, true)) {
            if (frame.value instanceof Bitmap) {
                ((Bitmap) frame.value).recycle();
            }
            image.close();
        }
    }
}
