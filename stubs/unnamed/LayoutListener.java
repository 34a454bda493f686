// Stands for the camera plugin's surface-result consumer: once CameraX is done with the surface
// (kind 1), the surface is released.
package unnamed;

import android.view.Surface;

import androidx.core.util.Consumer;

public final class LayoutListener implements Consumer<Object> {
    private final Surface surface;

    public LayoutListener(Surface surface, byte kind) {
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surface.release();
    }
}
