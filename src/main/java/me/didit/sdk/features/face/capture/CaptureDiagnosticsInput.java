/*
 * Holds everything one capture diagnostics report needs: the uploaded PhotoBlob and the
 * CaptureMethod that produced it are required, while the takePhoto blob, canvas reason, takePhoto
 * error text and camera track facts may be null. The constructor stores each argument as given and
 * the getters return them unchanged.
 */
package me.didit.sdk.features.face.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Inputs for the capture diagnostics: the uploaded blob and the method that
 * produced it, plus optional fallback photo, canvas reason, error text and
 * track facts, and the timing marks.
 */

public final class CaptureDiagnosticsInput {

    @Nullable
    private final PhotoBlob takePhoto;

    @NotNull
    private final PhotoBlob uploaded;

    @NotNull
    private final CaptureMethod method;

    @Nullable
    private final CanvasReason canvasReason;

    @Nullable
    private final String takePhotoError;
    /**
     * Nullable like its constructor parameter and getter, even though the field itself carries no
     * annotation.
     */
    private final CameraTrackFacts track;

    @NotNull
    private final CaptureTimingMarks timing;

    /**
     * Parameter order differs from field order: uploaded and method come first, then the optional
     * values, then timing.
     */
    public CaptureDiagnosticsInput(@NotNull PhotoBlob uploaded, @NotNull CaptureMethod method, @Nullable PhotoBlob takePhoto, @Nullable CanvasReason canvasReason, @Nullable String takePhotoError, @Nullable CameraTrackFacts track, @NotNull CaptureTimingMarks timing) {
        this.uploaded = uploaded;
        this.method = method;
        this.takePhoto = takePhoto;
        this.canvasReason = canvasReason;
        this.takePhotoError = takePhotoError;
        this.track = track;
        this.timing = timing;
    }

    @Nullable
    public CanvasReason getCanvasReason() {
        return canvasReason;
    }

    @NotNull
    public CaptureMethod getMethod() {
        return method;
    }

    @Nullable
    public PhotoBlob getTakePhoto() {
        return takePhoto;
    }

    @Nullable
    public String getTakePhotoError() {
        return takePhotoError;
    }

    @NotNull
    public CaptureTimingMarks getTiming() {
        return timing;
    }

    @Nullable
    public CameraTrackFacts getTrack() {
        return track;
    }

    @NotNull
    public PhotoBlob getUploaded() {
        return uploaded;
    }
}
