/*
 * Classifies a document upload rejection from a list of rejection code strings into one of six
 * kinds, with OTHER as the fallback. The static from and the Companion's from perform the same
 * lookup. The entries list is built once from values() when the enum class loads.
 */
package me.didit.sdk.features.documentai;

import java.util.List;

import unnamed.ConstructorMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/** How a document upload was rejected, derived from the rejection codes. */
public enum DocumentAiRejectionKind {
    FILE_TYPE,
    UNREADABLE,
    MISSING_FIELDS,
    EDITED,
    NAME,
    OTHER;

    private static final /* synthetic */ EnumEntries $ENTRIES;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final Companion Companion = new Companion(null);

    /** Companion.from, as Kotlin callers name it. */
    public static DocumentAiRejectionKind from(List<String> list) {
        return Companion.from(list);
    }

    static {
        $ENTRIES = EnumEntriesFactory.fromArray(values());
    }

    private DocumentAiRejectionKind() {
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public final DocumentAiRejectionKind from(List<String> list) {
            // Makes a null list fail here rather than partway through the lookup.
            list.getClass();

            // Checks run in a fixed priority order and the first match wins. A list holding both
            // the unsupported-file and name-mismatch codes yields FILE_TYPE. An empty list, or one
            // with only unrecognised codes, yields OTHER.
            return list.contains("DOCUMENT_AI_UNSUPPORTED_FILE")
                    ? FILE_TYPE :
                    list.contains("DOCUMENT_AI_UNREADABLE_DOCUMENT") ? UNREADABLE :
                    list.contains("DOCUMENT_AI_MISSING_REQUIRED_FIELDS") ? MISSING_FIELDS :
                    list.contains("DOCUMENT_AI_SUSPECTED_MANIPULATION") ? EDITED :
                    list.contains("DOCUMENT_AI_NAME_MISMATCH") ? NAME :
                    OTHER;
        }

        private Companion() {
        }
    }
}
