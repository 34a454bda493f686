/*
 * Reads the Canvas out of a provider, which must be a CanvasHolder or the cast throws. Also wraps
 * a bitmap source in a new holder whose Canvas draws onto the converted bitmap.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasKt {
    public static final Canvas defaultCanvas = new Canvas();

    public static final Canvas getCanvas(CanvasProvider canvasProvider) {
        return ((CanvasHolder) canvasProvider).canvas;
    }

    public static final CanvasHolder toCanvasHolder(BitmapSource bitmapSource) {
        CanvasHolder canvasHolder = new CanvasHolder();
        canvasHolder.canvas = new Canvas(BitmapConverter.toBitmap(bitmapSource));
        return canvasHolder;
    }
}
