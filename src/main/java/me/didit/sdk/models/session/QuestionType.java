/*
 * Enumerates the kinds of questionnaire item, each carrying the exact string it is known by. It
 * adds checks for items that only display content and for items that take a file. from turns a raw
 * string back into a constant, or into null.
 */
package me.didit.sdk.models.session;

import java.util.Iterator;

import unnamed.BitmapIdentityChecker;
import unnamed.DefaultArgsMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

public enum QuestionType {
    SHORT_TEXT("SHORT_TEXT"),
    LONG_TEXT("LONG_TEXT"),
    PARAGRAPH("PARAGRAPH"),
    EMAIL("EMAIL"),
    PHONE("PHONE"),
    TIME("TIME"),
    DATE_PICKER("DATE_PICKER"),
    NUMBER("NUMBER"),
    COUNTRY("COUNTRY"),
    ADDRESS("ADDRESS"),
    DROPDOWN("DROPDOWN"),
    SINGLE_CHOICE("SINGLE_CHOICE"),
    MULTIPLE_CHOICE("MULTIPLE_CHOICE"),
    IMAGE("IMAGE"),
    FILE_UPLOAD("FILE_UPLOAD"),
    CONSENT("CONSENT"),
    SECTION_HEADER("SECTION_HEADER"),
    SEPARATOR("SEPARATOR"),
    HEADING("HEADING");
    
    public static final Companion Companion = new Companion(null);

    public static me.didit.sdk.models.session.QuestionType from(String str) { return Companion.from(str); }

    /**
     * Built once from values(), so from walks the constants in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());

    /**
     * Each constant passes its own name, so this always equals name().
     */
    private final String value;

    QuestionType(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isDisplayOnly() {
        return this == SECTION_HEADER || this == SEPARATOR || this == HEADING;
    }

    public final boolean isFileType() {
        return this == IMAGE || this == FILE_UPLOAD;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans the entries in order and compares each value with BitmapIdentityChecker.areEqual
         * instead of TextMatcher. An unmatched string, such as an unlisted kind, yields null, so
         * callers must handle a missing type.
         */
        public final me.didit.sdk.models.session.QuestionType from(String str) {
            Iterator it = me.didit.sdk.models.session.QuestionType.getEntries().iterator();
            while (it.hasNext()) {
                me.didit.sdk.models.session.QuestionType questionType = (me.didit.sdk.models.session.QuestionType) it.next();
                if (BitmapIdentityChecker.areEqual(questionType.getValue(), str)) {
                    return questionType;
                }
            }
            return null;
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }
}
