package me.didit.sdk.features.face.flow;

import me.didit.sdk.features.face.camera.StillOutcome;
import me.didit.sdk.features.face.capture.CanvasReason;
import me.didit.sdk.models.session.LivenessMethod;
import me.didit.sdk.models.session.SessionCurrentStep;

import unnamed.EnterManuallyClick;

/**
 * Pure passive-capture decisions.
 */
public final class PassiveCaptureFlowKt {

    /** Quality retakes allowed per capture. */
    public static final int MAX_QUALITY_RETAKES = 2;

    /**
     * Decides how a still-capture outcome is reported. A taken frame is
     * reported as {@code DARK} only on the auto path when it is dark and
     * {@code withinDarkRetries} holds; otherwise it yields a non-reporting
     * choice. Failures report their reason while {@code withinDarkRetries}
     * holds, and yield {@code null} otherwise.
     */
    public static PhotoChoice choosePhoto(
            CapturePath path,
            StillOutcome outcome,
            boolean dark,
            boolean withinDarkRetries
    ) {
        CanvasReason reason;
        switch (outcome) {
            case TAKEN:
                // Manual stills and bright auto stills never report here, even while dark retries
                // remain.
                if (path == CapturePath.AUTO && dark && withinDarkRetries) {
                    reason = CanvasReason.DARK;
                    break;
                }
                // A taken frame that needs no report gives a non-reporting choice with no reason
                // rather than null.
                return new PhotoChoice(false, null);
            case FAILED:
                reason = CanvasReason.FAILED;
                break;
            case UNAVAILABLE:
                reason = CanvasReason.UNAVAILABLE;
                break;
            case ERROR:
                reason = CanvasReason.ERROR;
                break;
            default:
                // Only reached by a StillOutcome value not handled above.
                EnterManuallyClick.noWhenBranchMatched();
                return null;
        }
        // Once dark retries are spent, failure outcomes and dark auto frames give null instead of
        // a choice, so callers must handle null.
        if (withinDarkRetries) {
            return new PhotoChoice(true, reason);
        }
        return null;
    }

    /**
     * Whether {@code step} is an active-liveness step: any step but face
     * match, with an active 3D or flashing liveness method.
     */
    public static boolean isActiveLivenessStep(
            SessionCurrentStep step,
            LivenessMethod method
    ) {
        // Face match is excluded even with an active method. Any other method, including null,
        // gives false.
        return step != SessionCurrentStep.FACE_MATCH
                && (method == LivenessMethod.ACTIVE_3D
                || method == LivenessMethod.FLASHING);
    }
}
