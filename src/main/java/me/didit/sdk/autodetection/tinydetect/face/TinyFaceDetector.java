package me.didit.sdk.autodetection.tinydetect.face;

import java.io.Closeable;
import java.util.List;

import me.didit.sdk.autodetection.tinydetect.TinyDetection;
import me.didit.sdk.autodetection.tinydetect.TinyImage;
import me.didit.sdk.autodetection.tinydetect.TinyRuntime;
import me.didit.sdk.autodetection.tinydetect.jni.TinyDetectEngine;

import unnamed.DefaultArgsMarker;

/**
 * On-device face finder. Locates face boxes plus six landmarks per face.
 *
 * Call {@link #close()} to release the underlying runtime.
 * Detections are returned per-frame in the input image's pixel space.
 */
public final class TinyFaceDetector implements Closeable {
    public static final int $stable = 8;

    private final FaceDetectorOptions options;
    private final TinyRuntime runtime;

    /**
     * @param modelBytes model bytes
     * @param options confidence and NMS tuning
     */
    public TinyFaceDetector(
            final byte[] modelBytes,
            final FaceDetectorOptions options) {
        this.options = options;
        this.runtime = new TinyRuntime(TinyDetectEngine.Kind.FACE, modelBytes, true, true);
    }

    /** Uses default options when bit 2 of {@code mask} is set. */
    public TinyFaceDetector(
            final byte[] modelBytes,
            final FaceDetectorOptions options,
            final int mask,
            final DefaultArgsMarker marker) {
        // Only bit 2 is consulted; a mask with that bit set ignores the options argument.
        // modelBytes is always used as passed.
        this(modelBytes, (mask & 2) != 0 ? new FaceDetectorOptions() : options);
    }

    /** Detects faces and their six landmarks in {@code image} and returns the kept detections. */
    public final synchronized List<TinyDetection> detect(final TinyImage image) {
        return TinyFaceDetectorKt.faceDetections(runtime.run(image), options);
    }

    /** Releases the underlying runtime. */
    @Override
    public synchronized void close() {
        runtime.close();
    }
}
