// Stands for the SDK's compiler-made row-reader lambda group; kind 2 reads a row of TinyFacePoseEngine's
// bitmap.
package unnamed;

import android.graphics.Bitmap;

import me.didit.sdk.autodetection.tinydetect.pose.TinyFacePoseEngine;

public final class BitmapRowReader implements RowReader {
    private final Object captured;
    private final byte id;

    public BitmapRowReader(Object captured, byte id) {
        this.captured = captured;
        this.id = id;
    }

    @Override
    public Object invoke(Object x, Object y, Object size, Object pixels) {
        switch (id) {
            case 2:
                return TinyFacePoseEngine.readPixels((Bitmap) captured, (Integer) x, (Integer) y, (Integer) size,
                        (int[]) pixels);
            default:
                throw new IllegalStateException("BitmapRowReader kind " + id);
        }
    }
}
