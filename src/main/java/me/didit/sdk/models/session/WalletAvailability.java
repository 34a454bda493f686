/*
 * A two-state availability read from a raw string by from, with AVAILABLE as the default.
 */
package me.didit.sdk.models.session;

import unnamed.BitmapIdentityChecker;
import unnamed.DefaultArgsMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

public enum WalletAvailability {
    AVAILABLE,
    COMING_SOON;
    
    public static final Companion Companion = new Companion(null);

    public static me.didit.sdk.models.session.WalletAvailability from(String str) { return Companion.from(str); }

    private static final EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public final me.didit.sdk.models.session.WalletAvailability from(String str) {
            // Only a string equal to "coming_soon" gives COMING_SOON. Null, an unknown value or
            // any other string gives AVAILABLE, so from never returns null.
            return BitmapIdentityChecker.areEqual(str, "coming_soon") ? COMING_SOON : AVAILABLE;
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }
}
