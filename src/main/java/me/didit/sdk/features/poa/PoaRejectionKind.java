/*
 * Maps a rejection reason code onto one of eight kinds through a case-insensitive lookup, falling
 * back to OTHER for any code it does not list, and keeps a list of the constants built once
 * through nj6.b.
 */
package me.didit.sdk.features.poa;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.nj6;
import unnamed.th1;

public enum PoaRejectionKind {
    NOT_ACCEPTED,
    NO_ADDRESS,
    LANGUAGE,
    COUNTRY,
    NAME,
    UNREADABLE,
    TOO_OLD,
    OTHER;

    /**
     * Built once from values(), so getEntries avoids the fresh array that each values() call
     * creates.
     */
    private static final th1 $ENTRIES = nj6.b(values());
    public static final Companion Companion = new Companion(null);

    /** Companion.from, as Kotlin callers name it. */
    public static PoaRejectionKind from(String str) {
        return Companion.from(str);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PoaRejectionKind from(String str) {
            // A null str throws NullPointerException here rather than mapping to OTHER.
            str.getClass();
            Locale locale = Locale.ROOT;
            locale.getClass();
            String upperCase = str.toUpperCase(locale);
            upperCase.getClass();
            // Several codes share a kind: three map to NOT_ACCEPTED and two to UNREADABLE.
            switch (upperCase) {
                case "INVALID_DOCUMENT_TYPE":
                case "POA_DOCUMENT_NOT_SUPPORTED":
                case "POA_DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION":
                    return PoaRejectionKind.NOT_ACCEPTED;
                case "MISSING_ADDRESS_INFORMATION":
                    return PoaRejectionKind.NO_ADDRESS;
                case "UNSUPPORTED_DOCUMENT_LANGUAGE":
                    return PoaRejectionKind.LANGUAGE;
                case "POA_COUNTRY_MISMATCH_WITH_PROVIDED":
                    return PoaRejectionKind.COUNTRY;
                case "NAME_MISMATCH_WITH_PROVIDED":
                    return PoaRejectionKind.NAME;
                case "POA_DOCUMENT_EXPIRED":
                    return PoaRejectionKind.TOO_OLD;
                case "DOCUMENT_UNREADABLE":
                case "POOR_DOCUMENT_QUALITY":
                    return PoaRejectionKind.UNREADABLE;
                // Any unlisted code, including an empty string, lands here.
                default:
                    return PoaRejectionKind.OTHER;
            }
        }

        private Companion() {
        }
    }

    public static th1 getEntries() {
        return $ENTRIES;
    }
}
