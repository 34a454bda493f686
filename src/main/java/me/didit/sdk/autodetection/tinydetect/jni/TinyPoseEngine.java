package me.didit.sdk.autodetection.tinydetect.jni;

import java.io.Closeable;

import unnamed.DefaultConstructorMarker;
import unnamed.Preconditions;

/**
 * Java facade over the native TinyDetect pose engine. Each instance owns a native
 * handle; close it with [close] (or try-with-resources) when done.
 */
public final class TinyPoseEngine implements Closeable {

    private static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    private long handle;

    static {
        // This is the same library that TinyDetectEngine loads, so it is loaded only once per
        // class loader.
        System.loadLibrary("didit_tinydetect");
    }

    /** Builds the native pose engine.
     */
    public TinyPoseEngine() {
        this.handle = nCreate();
    }

    /** Frees the pose engine. Idempotent; later calls fail instead of using a freed native handle.
     */
    @Override public void close() {
        long h = handle;
        // The handle is zeroed first, so a second close is a no-op and later calls fail in
        // getLive.
        handle = 0;
        if (h != 0) nDestroy(h);
    }

    /** Returns the native handle, failing once the engine is closed. */
    private long getLive() {
        long h = handle;
        if (h == 0) Preconditions.fail("TinyPoseEngine is closed");
        return h;
    }

    public int load(int id, int length) {
        return nLoad(getLive(), id, length);
    }

    public int prep() { return nPrep(getLive()); }

    public int regionBuffer(int w, int h) { return nRegionBuffer(getLive(), w, h); }

    public void writeBytes(int id, byte[] pat) {
        // The whole array is written from offset 0. A null array throws NullPointerException after
        // the closed check.
        nWriteBytes(getLive(), id, pat, 0, pat.length);
    }

    /** Reads count floats of output id. */
    public float[] readFloats(int id, int count) {
        // A negative count throws before the closed check and before any native call.
        float[] out = new float[count];
        nReadFloats(getLive(), id, out, 0, count);
        return out;
    }

    public int infer() {
        return nInfer(getLive());
    }

    public void setRoi(double leftEyeX, double leftEyeY, double rightEyeX, double rightEyeY, double noseX, double noseY, double mouthLeftX, double mouthLeftY, double mouthRightX) {
        // All nine arguments are doubles, so swapping any two compiles without error but silently
        // hands the native side different landmarks.
        nSetRoi(getLive(), leftEyeX, leftEyeY, rightEyeX, rightEyeY, noseX, noseY, mouthLeftX, mouthLeftY, mouthRightX);
    }

    public int weightsBuffer(int id) { return nWeightsBuffer(getLive(), id); }

    public int outputCount() { return nOutputCount(getLive()); }

    // ───────── Natives ─────────

    private native long nCreate();

    private native void nDestroy(long handle);

    private native int nLoad(long handle, int id, int length);

    private native int nPrep(long handle);

    private native int nRegionBuffer(long handle, int w, int h);

    private native void nWriteBytes(long handle, int id, byte[] src, int offset, int length);

    private native void nReadFloats(long handle, int id, float[] dst, int offset, int length);

    private native int nInfer(long handle);

    private native void nSetRoi(long handle, double leftEyeX, double leftEyeY, double rightEyeX, double rightEyeY, double noseX, double noseY, double mouthLeftX, double mouthLeftY, double mouthRightX);

    private native int nWeightsBuffer(long handle, int id);

    private native int nOutputCount(long handle);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
