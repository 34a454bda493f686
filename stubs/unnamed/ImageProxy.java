// Stands for androidx.camera.core.ImageProxy as mobile_scanner's analyzer reads it: its image info
// (frameSource), its media image (source) and its bitmap.
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.camera.core.ImageInfo;

public abstract class ImageProxy implements AutoCloseable {
    public final ImageInfo frameSource;
    public final Source source;

    protected ImageProxy(ImageInfo frameSource, Source source) {
        this.frameSource = frameSource;
        this.source = source;
    }

    /** The frame as a bitmap (ImageProxy.toBitmap). */
    public abstract Bitmap toBitmap();

    @Override
    public abstract void close();

    /** Where the frame's android.media.Image comes from (null when it has none). */
    public interface Source {
        Image getImage();
    }
}
