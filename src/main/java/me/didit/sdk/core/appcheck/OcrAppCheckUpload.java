package me.didit.sdk.core.appcheck;

import unnamed.DefaultConstructorMarker;

/**
 * App Check upload for an OCR capture: an image, up to two videos and capture details,
 * digested together for the "capture" challenge purpose.
 */
public final class OcrAppCheckUpload implements AppCheckUpload {

    private final byte[] image;

    private final byte[] video0;

    private final byte[] video1;

    private final String captureMethod;

    private final boolean videoRecordingUnavailable;

    private final String captureIntegrity;
    public static final int $stable = 8;

    public OcrAppCheckUpload(
        String sessionToken,
        byte[] image,
        byte[] video0,
        byte[] video1,
        String captureMethod,
        boolean videoRecordingUnavailable,
        String captureIntegrity
    ) {
        this.sessionToken = sessionToken;
        this.image = image;
        this.video0 = video0;
        this.video1 = video1;
        this.captureMethod = captureMethod;
        this.videoRecordingUnavailable = videoRecordingUnavailable;
        this.captureIntegrity = captureIntegrity;
        // The purpose is always "capture", whatever the constructor arguments.
        this.challengePurpose = "capture";
    }

    public final byte[] getImage() {
        return image;
    }

    public final byte[] getVideo0() {
        return video0;
    }

    public final byte[] getVideo1() {
        return video1;
    }

    public final String getCaptureMethod() {
        return captureMethod;
    }

    public final boolean getVideoRecordingUnavailable() {
        return videoRecordingUnavailable;
    }

    public final String getCaptureIntegrity() {
        return captureIntegrity;
    }

    private final String sessionToken;

    @Override
    public String getSessionToken() {
        return this.sessionToken;
    }

    private final String challengePurpose;

    @Override
    public String getChallengePurpose() {
        return this.challengePurpose;
    }

    @Override
    public String digest(
        String nonce
    ) {
        // All capture fields and the session token go into the digest, so a change to any of them
        // changes the digest. Argument order must match what AppCheckDigest.compute expects:
        // the session first, then the challenge.
        return AppCheckDigest.INSTANCE.compute(getSessionToken(), nonce, image, video0, video1, captureMethod, videoRecordingUnavailable, captureIntegrity);
    }

    // Defaults captureIntegrity to null when bit 0x40 of the mask is set.
    public OcrAppCheckUpload(
        String sessionToken,
        byte[] image,
        byte[] video0,
        byte[] video1,
        String captureMethod,
        boolean videoRecordingUnavailable,
        String captureIntegrity,
        int mask,
        DefaultConstructorMarker marker
    ) {
        this(sessionToken, image, video0, video1, captureMethod, videoRecordingUnavailable, (mask & 0x40) != 0 ? null : captureIntegrity);
    }
}
