// Stands for androidx.camera.view.PreviewView (the camera preview widget, here the CameraX stand-in's).
package unnamed;

import android.content.Context;

public class PreviewView extends androidx.camera.view.PreviewView {
    public PreviewView(Context context) {
        super(context);
    }
}
