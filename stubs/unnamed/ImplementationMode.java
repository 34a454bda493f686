// Stands for androidx.camera.view.PreviewView.ImplementationMode (its values, as the real enum's).
package unnamed;

public final class ImplementationMode {
    public static final androidx.camera.view.PreviewView.ImplementationMode PERFORMANCE =
        androidx.camera.view.PreviewView.ImplementationMode.PERFORMANCE;
    public static final androidx.camera.view.PreviewView.ImplementationMode COMPATIBLE =
        androidx.camera.view.PreviewView.ImplementationMode.COMPATIBLE;

    private ImplementationMode() {
    }
}
