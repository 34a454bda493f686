/*
 * Turns a server's last-submission record into a SubmissionVerdict for one key, and names the
 * Idempotency-Key header.
 */
package me.didit.sdk.models.session;

import unnamed.BitmapIdentityChecker;

public final class SessionStepRawKt {
    public static final String IDEMPOTENCY_KEY_HEADER = "Idempotency-Key";

    public static final SubmissionVerdict verdictFor(LastSubmission lastSubmission, String key) {
        // A missing record or id, an id other than key, or an unlisted outcome gives UNKNOWN.
        // Otherwise "processing" gives PROCESSING, "failed" gives NOT_RECEIVED, and "accepted" or
        // "rejected" give ANSWERED.
        return ((lastSubmission != null ? lastSubmission.getId() : null) == null) ? SubmissionVerdict.UNKNOWN : !BitmapIdentityChecker.areEqual(lastSubmission.getId(), key) ? SubmissionVerdict.UNKNOWN : BitmapIdentityChecker.areEqual(lastSubmission.getOutcome(), "processing") ? SubmissionVerdict.PROCESSING : BitmapIdentityChecker.areEqual(lastSubmission.getOutcome(), "failed") ? SubmissionVerdict.NOT_RECEIVED : (BitmapIdentityChecker.areEqual(lastSubmission.getOutcome(), "accepted") || BitmapIdentityChecker.areEqual(lastSubmission.getOutcome(), "rejected")) ? SubmissionVerdict.ANSWERED : SubmissionVerdict.UNKNOWN;
    }
}
