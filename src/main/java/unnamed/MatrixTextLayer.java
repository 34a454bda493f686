/*
 * Layer node of kind text that keeps the last matrix assigned to it.
 */
package unnamed;

import android.graphics.Matrix;

public final class MatrixTextLayer extends LayerNode implements TransformTarget {
    public Matrix matrix;

    @Override // unnamed.TransformTarget
    public final void setMatrix(Matrix matrix) {
        // Stores the reference as given, so later changes to that Matrix object are visible
        // through this field.
        this.matrix = matrix;
    }

    @Override // unnamed.TransformTarget
    public final String getKind() {
        return "text";
    }
}
