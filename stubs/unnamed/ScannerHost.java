// Stands for mobile_scanner's MobileScannerHandler, which owns the scanner camera.
package unnamed;

public class ScannerHost {
    public final BarcodeCamera barcodeCamera;

    public ScannerHost(BarcodeCamera barcodeCamera) {
        this.barcodeCamera = barcodeCamera;
    }
}
