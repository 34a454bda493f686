package me.didit.sdk.autodetection.tinydetect.jni;

import android.graphics.Bitmap;

/**
 * Java facade over the native TinyDetect JPEG encoder, which encodes the way Chrome does.
 */
public final class ChromeJpegEncoder {

    public static final ChromeJpegEncoder INSTANCE = new ChromeJpegEncoder();

    static {
        // The same library as the detector engines, loaded once per class loader.
        System.loadLibrary("didit_tinydetect");
    }

    private ChromeJpegEncoder() {
    }

    /** Encodes an ARGB_8888 bitmap at quality 0 to 100; null when the encoder fails. */
    public byte[] encode(Bitmap bitmap, int quality) {
        return nEncode(bitmap, quality);
    }

    private native byte[] nEncode(Bitmap bitmap, int quality);
}
