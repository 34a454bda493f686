// Stands for a layer that takes a transform matrix and names its kind (unidentified).
package unnamed;

import android.graphics.Matrix;

public interface TransformTarget {
    void setMatrix(Matrix matrix);

    String getKind();
}
