/*
 * Stateless singleton that lets the capture code work on Android Bitmaps through the CaptureCodec
 * interface: JPEG bytes, size, scaling and recycling.
 */
package me.didit.sdk.features.face.capture;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import org.jetbrains.annotations.NotNull;

import unnamed.Preconditions;

/**
 * {@link CaptureCodec} backed by Android {@link Bitmap}s: JPEG encoding,
 * dimensions, scaling and recycling.
 */
public final class BitmapCaptureCodec implements CaptureCodec<Bitmap> {

    public static final BitmapCaptureCodec INSTANCE = new BitmapCaptureCodec();

    /** Initial capacity of the JPEG output buffer, so it seldom has to grow. */
    private static final int INITIAL_BUFFER_BYTES = 65_536;

    /**
     * Private, so INSTANCE is the only instance.
     */
    private BitmapCaptureCodec() {
    }

    @Override
    public byte[] encodeJpeg(@NotNull Bitmap image, double quality) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(INITIAL_BUFFER_BYTES);
        // The double quality is turned into the integer quality compress takes by
        // FaceCaptureCompressorKt.chromeJpegQuality; compress writes into buffer and reports
        // whether it succeeded.
        boolean ok = image.compress(
                Bitmap.CompressFormat.JPEG,
                FaceCaptureCompressorKt.chromeJpegQuality(quality),
                buffer
        );
        // On a reported encode failure Preconditions.fail is called and null is returned instead
        // of whatever the buffer holds.
        if (!ok) {
            Preconditions.fail("JPEG encode failed");
            return null;
        }
        return buffer.toByteArray();
    }

    @Override
    public int width(@NotNull Bitmap image) {
        return image.getWidth();
    }

    @Override
    public int height(@NotNull Bitmap image) {
        return image.getHeight();
    }

    @NotNull
    @Override
    public Bitmap scale(@NotNull Bitmap image, int width, int height) {
        // Filtering smooths the result when the size changes.
        return Bitmap.createScaledBitmap(image, width, height, /* filter = */ true);
    }

    @Override
    public void release(@NotNull Bitmap image) {
        // The isRecycled check makes a repeated release do nothing.
        if (!image.isRecycled()) image.recycle();
    }
}
