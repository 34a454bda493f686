/*
 * Four results verdictFor can give; PendingSubmission.blocksRetry blocks on PROCESSING, and also
 * on UNKNOWN once a record has been seen.
 */
package me.didit.sdk.models.session;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

public enum SubmissionVerdict {
    NOT_RECEIVED,
    PROCESSING,
    ANSWERED,
    UNKNOWN;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
