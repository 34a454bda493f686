/*
 * Models a verification outcome as one of three statuses, each tied to a capitalised raw string,
 * with a predicate for each status. A companion lookup maps a raw string back to its status, and
 * any string that matches no status resolves to PENDING instead of failing.
 */
package me.didit.sdk;

import java.util.Iterator;

import unnamed.ConstructorMarker;
import unnamed.EnumEntriesFactory;
import unnamed.EnumEntryList;
import unnamed.StringChecks;

public enum VerificationStatus {
    APPROVED("Approved"),
    PENDING("Pending"),
    DECLINED("Declined");
    
    /**
     * The string that fromRawValue compares against, for example "Declined" for DECLINED.
     */
    private final String rawValue;
    public static final Companion Companion = new Companion(null);
    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    
    private VerificationStatus(String rawValue) {
        this.rawValue = rawValue;
    }
    
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
    
    /**
     * Whether this status is approved.
     */
    public final boolean isApproved() {
        return this == APPROVED;
    }

    /**
     * Whether this status is declined.
     */
    public final boolean isDeclined() {
        return this == DECLINED;
    }

    /**
     * Whether this status is pending.
     */
    public final boolean isPending() {
        return this == PENDING;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    /**
     * Companion providing the [fromRawValue] lookup helper.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the [VerificationStatus] whose raw value matches [rawValue], or
         * [VerificationStatus.PENDING] when no match is found.
         */
        public final VerificationStatus fromRawValue(String rawValue) {
            // Walks the cached entries in declaration order and stops at the first one whose raw
            // value equals the input.
            Iterator iterator = VerificationStatus.getEntries().iterator();
            VerificationStatus status;
            while (true) {
                if (!iterator.hasNext()) {
                    // Running off the end leaves status null, which the return turns into PENDING.
                    // For example, "Rejected" matches no entry and yields PENDING.
                    status = null;
                    break;
                }
                status = (VerificationStatus) iterator.next();
                if (StringChecks.stringsEqual(status.getRawValue(), rawValue)) {
                    break;
                }
            }
            return status == null ? VerificationStatus.PENDING : status;
        }
    }
}
