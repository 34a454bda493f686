// Stands for androidx.camera.core.resolutionselector.ResolutionStrategy (CameraX, not served here):
// the size a resolution selector aims at; null bound size means the highest available.
package androidx.camera.core.resolutionselector;

import android.util.Size;

public final class ResolutionStrategy {
    public static final ResolutionStrategy HIGHEST_AVAILABLE_STRATEGY = new ResolutionStrategy(null);

    private final Size boundSize;

    private ResolutionStrategy(Size boundSize) {
        this.boundSize = boundSize;
    }

    public Size getBoundSize() {
        return boundSize;
    }
}
