/*
 * Holds one step submission and its key, which is a random UUID unless one is given, and checks
 * the server's last-submission record against that key. blocksRetry gets a verdict from
 * SessionStepRawKt.verdictFor and keeps a flag for whether any record has been seen, so its answer
 * depends on earlier calls on the same instance. wasAccepted and rejection check the record's id
 * and outcome directly.
 */
package me.didit.sdk.models.session;

import com.google.gson.JsonElement;

import java.util.UUID;

import unnamed.BitmapIdentityChecker;
import unnamed.DefaultArgsMarker;

public final class PendingSubmission {
    public static final int $stable = 8;

    private final SessionCurrentStep step;
    private final String key;
    private boolean receiptObserved;

    public PendingSubmission(SessionCurrentStep step, String key) {
        this.step = step;
        this.key = key;
    }

    public PendingSubmission(SessionCurrentStep sessionCurrentStep, String str, int i, DefaultArgsMarker defaultArgsMarker) {
        // Bit 2 of the mask chooses the default: i = 2 gives 2 & 2 = 2, so str is dropped for a
        // fresh UUID string, while i = 0 keeps str.
        this(sessionCurrentStep, (i & 2) != 0 ? UUID.randomUUID().toString() : str);
    }

    /** Kotlin's call with the key left out: a fresh random key. */
    public PendingSubmission(SessionCurrentStep step) {
        this(step, null, 2, null);
    }

    public final SessionCurrentStep getStep() {
        return this.step;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean blocksRetry(LastSubmission lastSubmission) {
        SubmissionVerdict submissionVerdict = SessionStepRawKt.verdictFor(lastSubmission, this.key);
        if (lastSubmission != null) {
            this.receiptObserved = true;
        }
        // The flag is set before this check, so a record seen in this same call already counts.
        // Example: a null record gives UNKNOWN with no record seen, so false. A later record for
        // another key gives UNKNOWN with the flag set, so true. NOT_RECEIVED and ANSWERED give
        // false.
        if (submissionVerdict == SubmissionVerdict.PROCESSING) {
            return true;
        }
        return submissionVerdict == SubmissionVerdict.UNKNOWN && this.receiptObserved;
    }

    public final boolean wasAccepted(LastSubmission lastSubmission) {
        return BitmapIdentityChecker.areEqual(lastSubmission != null ? lastSubmission.getId() : null, this.key) && BitmapIdentityChecker.areEqual(lastSubmission.getOutcome(), "accepted");
    }

    public final String rejection(LastSubmission lastSubmission) {
        if (lastSubmission == null || !BitmapIdentityChecker.areEqual(lastSubmission.getId(), this.key) || !BitmapIdentityChecker.areEqual(lastSubmission.getOutcome(), "rejected")) {
            return null;
        }
        JsonElement r = lastSubmission.getResponse();
        // Only a JSON object response is returned, as its JSON text; an array, a primitive or a
        // missing response gives null.
        JsonElement r2 = r != null && r.isJsonObject() ? r : null;
        if (r2 != null) {
            return r2.toString();
        }
        return null;
    }
}
