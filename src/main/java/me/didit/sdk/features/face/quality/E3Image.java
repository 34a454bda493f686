/*
 * Wraps one frame for the face-quality code, holding either packed ARGB ints or RGBA bytes, and
 * hands every pixel out as 0xRRGGBB through rgb so callers never depend on which form backs it.
 */
package me.didit.sdk.features.face.quality;

import unnamed.EnterManuallyClick;

/**
 * One input image: ARGB pixels or RGBA bytes, alpha ignored.
 */
public final class E3Image {
    /**
     * Exactly one of rgba and argb is non-null, because the only constructor is private and each
     * factory passes null for the other; rgb relies on this.
     */
    private final byte[] rgba;
    private final int[] argb;
    private final int width;
    private final int height;

    private E3Image(byte[] rgba, int[] argb, int width, int height) {
        this.rgba = rgba;
        this.argb = argb;
        this.width = width;
        this.height = height;
    }

    public static final Companion Companion = new Companion();

    /** Companion.argb as Kotlin callers reach it: E3Image.argb(...). */
    public static E3Image argb(int[] pixels, int width, int height) {
        return Companion.argb(pixels, width, height);
    }

    public int getHeight() {
        return this.height;
    }
    public int getWidth() {
        return this.width;
    }

    /** One pixel as 0xRRGGBB. */
    public int rgb(int index) {
        // Masking with 0xFFFFFF drops the alpha byte; in the byte form the alpha at 4*index+3 is
        // never read, so bytes 0x12, 0x34, 0x56, 0xFF give 0x123456.
        if (this.argb != null) return this.argb[index] & 0xFFFFFF;
        byte b = this.rgba[4 * index];
        int r = (b & 0xFF) << 16;
        byte b1 = this.rgba[4 * index + 1];
        int g = (b1 & 0xFF) << 8;
        byte b2 = this.rgba[4 * index + 2];
        return (b2 & 0xFF) | r | g;
    }

    public static final class Companion {
        private Companion() {
        }

        /** From ARGB pixels, one int per pixel. */
        public final E3Image argb(int[] pixels, int width, int height) {
            // The product is taken in long so a huge width*height cannot wrap around in int and
            // pass the length check; the array is kept by reference, not copied.
            if (width > 0 && height > 0 && ((long) pixels.length) == ((long) width) * ((long) height)) {
                return new E3Image(null, pixels, width, height);
            }
            EnterManuallyClick.fail("bad ARGB size");
            return null;
        }

        /** From RGBA bytes, four per pixel; alpha is ignored. */
        public final E3Image rgba(byte[] data, int width, int height) {
            if (width > 0 && height > 0 && ((long) data.length) == ((long) width) * ((long) height) * 4L) {
                return new E3Image(data, null, width, height);
            }
            EnterManuallyClick.fail("bad RGBA size");
            return null;
        }
    }
}
