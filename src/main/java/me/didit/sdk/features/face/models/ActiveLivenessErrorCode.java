package me.didit.sdk.features.face.models;

import unnamed.Intrinsics;
import unnamed.DefaultConstructorMarker;
import unnamed.Regex;
import unnamed.EnumEntriesKt;
import unnamed.EnumEntries;

/**
 * Stable, machine-readable error codes for failed active liveness capture.
 */
public enum ActiveLivenessErrorCode {
    INVALID_STEP("invalid_step"),
    INVALID_METHOD("invalid_method"),
    LIVENESS_FAILED("liveness_failed"),
    SESSION_EXPIRED("session_expired"),
    SESSION_NOT_FOUND("session_not_found"),
    CAMERA_ERROR("camera_error"),
    NETWORK_ERROR("network_error"),
    SERVER_ERROR("server_error"),
    UNKNOWN("unknown");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    ActiveLivenessErrorCode(String code) {
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return code;
    }

    /** Whether the error can be retried. */
    public final boolean getCanRetry() {
        // Session, step, method and unknown codes return false. Only these four are retryable.
        switch (this) {
            case LIVENESS_FAILED:
            case NETWORK_ERROR:
            case CAMERA_ERROR:
            case SERVER_ERROR:
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps a raw error message to a user-facing token: text that is not a
     * machine code passes through, a liveness timeout gets its own token,
     * and everything else falls back to the generic failure token.
     */
    public final String userMessageToken(String raw) {
        // A null or empty message skips both checks and gets the generic token.
        if (raw != null && !raw.isEmpty()) {
            // Text with anything but uppercase letters, digits or underscores counts as readable
            // and passes through unchanged. "Camera busy" is returned as is, while "TIMEOUT" is
            // treated as a code.
            if (!MACHINE_CODE_REGEX.matches(raw)) {
                return raw;
            }
            // Only LIVENESS_FAILED maps "TIMEOUT" to its own token. The same message on any other
            // code gets the generic token.
            if (this == LIVENESS_FAILED && raw.equals("TIMEOUT")) {
                return LIVENESS_TIMEOUT_TOKEN;
            }
        }
        return GENERIC_FAILURE_TOKEN;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Parses a wire error code, returning {@link #UNKNOWN} for
         * anything the SDK does not recognise.
         */
        public static ActiveLivenessErrorCode from(String value) {
            // Exact, case-sensitive match on the wire code, so "liveness_failed" parses but
            // "LIVENESS_FAILED" and null give UNKNOWN.
            for (ActiveLivenessErrorCode entry : values()) {
                if (Intrinsics.areEqual(entry.code, value)) {
                    return entry;
                }
            }
            return UNKNOWN;
        }
    }

    /** String resource token for user cancellation. */
    public static final String VERIFICATION_CANCELLED_TOKEN = "face_verification_cancelled";

    /** String resource token for a liveness timeout. */
    public static final String LIVENESS_TIMEOUT_TOKEN = "face_liveness_timeout";

    /** String resource token for generic failures. */
    public static final String GENERIC_FAILURE_TOKEN = "face_upload_error";

    /**
     * Anchored at both ends, so the whole message must consist of uppercase letters, digits and
     * underscores. Empty messages never reach it.
     */
    private static final Regex MACHINE_CODE_REGEX = new Regex("^[A-Z0-9_]+$");
}
