// Part of the CameraX stand-in (CameraX is not served here): an image held in one buffer, either
// RGBA_8888 pixels (analysis frames) or a JPEG file's bytes (captured stills).
package androidx.camera.core;

import android.graphics.Rect;
import java.nio.ByteBuffer;

final class BufferImageProxy implements ImageProxy {
    private final int format;
    private final int width;
    private final int height;
    private final PlaneProxy plane;
    private final ImageInfo info;
    private final Runnable onClose;
    private Rect cropRect;
    private boolean closed;

    BufferImageProxy(int format, int width, int height, final ByteBuffer buffer, final int rowStride,
                     final int pixelStride, final long timestampNs, Rect cropRect, Runnable onClose) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.cropRect = cropRect != null ? cropRect : new Rect(0, 0, width, height);
        this.onClose = onClose;
        this.plane = new PlaneProxy() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
        this.info = new ImageInfo() {
            @Override public long getTimestamp() { return timestampNs; }
            // Frames are read upright from their files.
            @Override public int getRotationDegrees() { return 0; }
        };
    }

    @Override
    public synchronized void close() {
        if (closed) return;
        closed = true;
        if (onClose != null) onClose.run();
    }

    @Override public Rect getCropRect() { return new Rect(cropRect); }
    @Override public void setCropRect(Rect rect) { cropRect = rect != null ? new Rect(rect) : new Rect(0, 0, width, height); }
    @Override public int getFormat() { return format; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[] {plane}; }
    @Override public ImageInfo getImageInfo() { return info; }
}
