package me.didit.sdk.features.face.capture;

import android.graphics.Bitmap;

// A captured JPEG plus an optional upright bitmap of the same photo.
public final class PhotoBlob {

    /**
     * The array is held by reference, so later changes by the caller show through getJpeg.
     */
    private final byte[] jpeg;

    public byte[] getJpeg() {
        return jpeg;
    }

    // The fixed MIME type of the payload.
    public String getType() {
        return "image/jpeg";
    }

    /**
     * Null when built with the single-argument constructor.
     */
    private final Bitmap upright;

    public Bitmap getUpright() {
        return upright;
    }

    public PhotoBlob(byte[] jpeg, Bitmap upright) {
        this.jpeg = jpeg;
        this.upright = upright;
    }

    // Without an upright bitmap.
    public PhotoBlob(byte[] jpeg) {
        this(jpeg, null);
    }
}
