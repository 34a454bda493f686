// Stands for androidx.camera.core.ImageAnalysis.Builder (target rotation and resolution).
package unnamed;

import android.util.Size;

public interface ImageAnalysisOptions {
    ImageAnalysisOptions setTargetRotation(int rotation);

    ImageAnalysisOptions setTargetResolution(Size resolution);
}
