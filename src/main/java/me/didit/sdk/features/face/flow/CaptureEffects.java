package me.didit.sdk.features.face.flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Capture domain effects expressed as suspendable callbacks (plus the
 * no-face event).
 * <p>
 * The final callback delivers the {@link CapturedFace} plus both checks
 * and the shared {@link CaptureRetakes} accumulator.
 *
 * @param <F> platform still-frame type
 */
public interface CaptureEffects<F> {

    /** Scores the quality of an encoded capture. */
    Object scoreQuality(
            byte[] jpeg,
            Continuation<? super QualityReading> continuation
    );

    /** Drop back to detection for a retake, for the given reason. */
    void retake(RetakeReason reason);

    /** The framing finished as no-face: report the fallback. */
    void sendNoFaceEvent(CapturedFace<F> captured, CaptureRetakes retakes);

    /** Live capture produced no video to report. */
    void logNoVideo(CapturedFace<F> captured);

    /**
     * The framing finished: hand the captured face and the retake record
     * to the caller's report step.
     */
    Object submit(
            CapturedFace<F> captured,
            CaptureCheck pose,
            CaptureCheck quality,
            CaptureRetakes retakes,
            Continuation<? super Unit> continuation
    );
}
