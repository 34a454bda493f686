// Stands for androidx.camera.view.PreviewView.ScaleType (its values, as the real enum's).
package unnamed;

public final class ScaleType {
    public static final androidx.camera.view.PreviewView.ScaleType FILL_CENTER =
        androidx.camera.view.PreviewView.ScaleType.FILL_CENTER;
    public static final androidx.camera.view.PreviewView.ScaleType FIT_CENTER =
        androidx.camera.view.PreviewView.ScaleType.FIT_CENTER;

    private ScaleType() {
    }
}
