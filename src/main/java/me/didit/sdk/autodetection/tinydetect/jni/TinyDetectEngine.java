/*
 * Wraps one native detection engine per instance behind a long handle. The constructor gets the
 * handle from the native library and close releases it. Every other public method fetches the
 * handle through getLive and passes its arguments to the matching native method. The handle field
 * is the only state the methods share. Zero marks a closed engine, so getLive rejects any call
 * made after close. The Java side enforces no other call order.
 */
package me.didit.sdk.autodetection.tinydetect.jni;

import java.io.Closeable;
import java.nio.ByteBuffer;

import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.Preconditions;

/**
 * Java facade over the native TinyDetect engine, created for a [Kind]. Each instance
 * owns a native handle; close it with [close] (or try-with-resources) when done.
 */
public final class TinyDetectEngine implements Closeable {

    private static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    /**
     * Holds the native engine pointer from nCreate, where zero means closed. Close resets it to
     * zero before freeing, so the value is never passed on after nDestroy.
     */
    private long handle;

    static {
        // Runs once at class initialisation, before any constructor or native method can be
        // reached, so the n* declarations resolve against the loaded library. A missing library
        // fails class loading with UnsatisfiedLinkError.
        System.loadLibrary("didit_tinydetect");
    }

    /** Builds a native engine for the given [kind].
     */
    public TinyDetectEngine(Kind kind) {
        // The kind reaches native code as its ordinal, FACE as 0 and DOCUMENT as 1, so reordering
        // or inserting Kind constants changes which engine is built.
        this.handle = nCreate(kind.ordinal());
    }

    /** Frees the native engine. Idempotent; any method called afterwards fails
     * instead of using a freed native handle.
     */
    @Override public void close() {
        long h = handle;
        // Clearing the field before nDestroy makes a second close see zero and skip the free.
        handle = 0;
        if (h != 0) nDestroy(h);
    }

    /** Returns the native handle, failing once the engine is closed. */
    private long getLive() {
        long h = handle;
        if (h == 0) Preconditions.fail("TinyDetectEngine is closed");
        return h;
    }

    public int load(int id, int length) {
        return nLoad(getLive(), id, length);
    }

    public void preprocess(int codec, int width, int height) {
        nPreprocess(getLive(), codec, width, height);
    }

    public boolean gatherArgb(int[] src, int count, int stride, int height) {
        return nGatherArgb(getLive(), src, count, stride, height);
    }

    public boolean gatherRgba(byte[] src, int bytes, int pixels, int pass) {
        return nGatherRgbaArray(getLive(), src, bytes, pixels, pass);
    }

    public boolean gatherRgba(ByteBuffer src, int bytes, int pixels, int pass) {
        return nGatherRgbaBuffer(getLive(), src, bytes, pixels, pass);
    }

    public int transformMatrix() { return nTransformMatrix(getLive()); }

    public void run() {
        nRun(getLive());
    }

    public int output(int id) { return nOutput(getLive(), id); }

    public int outputCount() { return nOutputCount(getLive()); }

    public int outputLength(int id) { return nOutputLength(getLive(), id); }

    public int alloc(int id) { return nAlloc(getLive(), id); }

    public int plan(int layout, int inputs) {
        return nPlan(getLive(), layout, inputs);
    }

    public void useGrid(int columns, int rows) {
        nUseGrid(getLive(), columns, rows);
    }

    public void useFullFrame(int scaleX, int scaleY) {
        nUseFullFrame(getLive(), scaleX, scaleY);
    }

    public int planRowCount() { return nPlanRowCount(getLive()); }

    public int planColCount() { return nPlanColCount(getLive()); }

    public int inputSize() { return nInputSize(getLive()); }

    public int pixels(int id) { return nPixels(getLive(), id); }

    public void writeBytes(int id, byte[] pat) {
        // Sends the whole array as offset 0 and length pat.length. A null pat throws
        // NullPointerException in Java after the closed check has passed.
        nWriteBytes(getLive(), id, pat, 0, pat.length);
    }

    public void writeDoubles(int id, double[] vec) {
        nWriteDoubles(getLive(), id, vec);
    }

    /** Writes the buffer's remaining bytes, from its current position, into input id. */
    public void writeBytes(int id, ByteBuffer src) {
        // Position and remaining become offset and length, so a buffer at position 4 with limit 20
        // sends bytes 4 to 19. This Java code does not move the buffer's position.
        nWriteBuffer(getLive(), id, src, src.position(), src.remaining());
    }

    /** Reads count floats of output id. */
    public float[] readFloats(int id, int count) {
        // The array is allocated before the closed check, so a negative count throws
        // NegativeArraySizeException even on a closed engine. A count of zero on a live engine
        // still calls into native code with an empty array.
        float[] out = new float[count];
        nReadFloats(getLive(), id, out, 0, count);
        return out;
    }

    // ───────── Natives ─────────

    private native long nCreate(int kind);

    private native void nDestroy(long handle);

    private native void nPreprocess(long handle, int codecId, int width, int height);

    private native boolean nGatherArgb(long handle, int[] src, int count, int stride, int height);

    private native boolean nGatherRgbaArray(long handle, byte[] src, int bytes, int pixels, int pass);

    private native boolean nGatherRgbaBuffer(long handle, ByteBuffer src, int bytes, int pixels, int pass);

    private native int nTransformMatrix(long handle);

    private native void nRun(long handle);

    private native int nLoad(long handle, int id, int length);

    private native int nOutput(long handle, int id);

    private native int nOutputCount(long handle);

    private native int nOutputLength(long handle, int id);

    private native int nAlloc(long handle, int id);

    private native int nPlan(long handle, int alpha, int weights);

    private native void nUseGrid(long handle, int w, int h);

    private native void nUseFullFrame(long handle, int cropX, int cropY);

    private native int nPlanRowCount(long handle);

    private native int nPlanColCount(long handle);

    private native int nInputSize(long handle);

    private native int nPixels(long handle, int id);

    private native void nWriteBytes(long handle, int inId, byte[] src, int offset, int length);

    private native void nWriteDoubles(long handle, int inId, double[] vec);

    private native void nWriteBuffer(long handle, int inId, ByteBuffer src, int offset, int length);

    private native void nReadFloats(long handle, int outId, float[] dst, int offset, int length);

    /**
     * This class uses only the ordinal of a constant, in the constructor.
     */
    public enum Kind {
        FACE,
        DOCUMENT;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
