// Stands for CameraX's TextureViewImplementation as its released texture is cleared.
package unnamed;

import android.graphics.SurfaceTexture;

public final class TextureViewRenderer {
    public SurfaceTexture pendingTexture;
}
