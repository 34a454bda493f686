// Stands for androidx.camera.core.resolutionselector.ResolutionFilter (CameraX, not served here).
package androidx.camera.core.resolutionselector;

import android.util.Size;
import java.util.List;

public interface ResolutionFilter {
    List<Size> filter(List<Size> supportedSizes, int rotationDegrees);
}
