// Stands for mobile_scanner's scan success lambda (kind 3): the barcodes found in one frame go to
// the camera's result callback when there are any.
package unnamed;

import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanResultLambda implements ActionsHolder {
    private final BarcodeCamera camera;

    public ScanResultLambda(BarcodeCamera camera, ImageProxy image, InputImage input, AtomicBoolean released,
            FrameRef frame, byte kind) {
        this.camera = camera;
    }

    @Override
    public Object invoke(Object barcodes) {
        if (!((List<?>) barcodes).isEmpty() && camera.resultCallback != null) {
            camera.resultCallback.invoke(barcodes);
        }
        return UnitValue.INSTANCE;
    }
}
