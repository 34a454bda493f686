// Stands for mobile_scanner's invertBitmapColors: a copy of the bitmap with its colours inverted.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public final class BitmapTransformer {
    private BitmapTransformer() {
    }

    public static Bitmap transform(Bitmap source) {
        Bitmap inverted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})));
        new Canvas(inverted).drawBitmap(source, 0, 0, paint);
        return inverted;
    }
}
