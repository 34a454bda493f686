/*
 * A single shared capture codec that JPEG-encodes bitmaps with a native encoder and hands width,
 * height, scaling and release to the shared bitmap codec. Before encoding it makes sure the bitmap
 * is ARGB_8888, copying it when needed. It maps the caller's quality through chromeJpegQuality and
 * recycles any temporary copy once encoding is done.
 */
package me.didit.sdk.autodetection.ml;

import android.graphics.Bitmap;

import me.didit.sdk.autodetection.tinydetect.jni.ChromeJpegEncoder;
import me.didit.sdk.features.face.capture.BitmapCaptureCodec;
import me.didit.sdk.features.face.capture.CaptureCodec;
import me.didit.sdk.features.face.capture.FaceCaptureCompressorKt;

import unnamed.ErrorLogger;

public final class NativeChromeJpegCodec implements CaptureCodec<Bitmap> {
    public static final int $stable = 0;

    public static final NativeChromeJpegCodec INSTANCE = new NativeChromeJpegCodec();
    private final BitmapCaptureCodec $$delegate_0 = BitmapCaptureCodec.INSTANCE;

    private NativeChromeJpegCodec() {
    }

    @Override // me.didit.sdk.features.face.capture.CaptureCodec
    public byte[] encodeJpeg(Bitmap image, double quality) {
        // The native encoder is always given an ARGB_8888 bitmap. A bitmap in any other config is
        // copied into an immutable ARGB_8888 bitmap.
        Bitmap argb = image.getConfig() == Bitmap.Config.ARGB_8888 ? image : image.copy(Bitmap.Config.ARGB_8888, false);
        // A failed copy is logged and returns null. Nothing was allocated, so there is nothing to
        // recycle.
        if (argb == null) {
            ErrorLogger.log("ARGB_8888 copy failed");
            return null;
        }
        try {
            int chromeQuality = FaceCaptureCompressorKt.chromeJpegQuality(quality);
            byte[] jpg = ChromeJpegEncoder.INSTANCE.encode(argb, chromeQuality);
            // A null from the native encoder is turned into an exception, unlike the copy failure
            // above. The finally block still frees the copy.
            if (jpg == null) {
                throw new IllegalStateException("Chrome JPEG encode failed");
            }
            return jpg;
        } finally {
            // Only the temporary copy is recycled; the caller's bitmap is never touched.
            if (argb != image) {
                argb.recycle();
            }
        }
    }

    @Override // me.didit.sdk.features.face.capture.CaptureCodec
    public int height(Bitmap bitmap) {
        return this.$$delegate_0.height(bitmap);
    }

    @Override // me.didit.sdk.features.face.capture.CaptureCodec
    public void release(Bitmap bitmap) {
        this.$$delegate_0.release(bitmap);
    }

    @Override // me.didit.sdk.features.face.capture.CaptureCodec
    public Bitmap scale(Bitmap bitmap, int width, int height) {
        return this.$$delegate_0.scale(bitmap, width, height);
    }

    @Override // me.didit.sdk.features.face.capture.CaptureCodec
    public int width(Bitmap bitmap) {
        return this.$$delegate_0.width(bitmap);
    }
}
