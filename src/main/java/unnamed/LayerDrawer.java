/*
 * Base for drawing a layer instruction onto a canvas; IDENTITY is one shared matrix, while each
 * drawer owns its own matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class LayerDrawer {
    public static final Matrix IDENTITY = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix parentMatrix, LayerInstruction instruction, int parentAlpha, Canvas canvas);
}
