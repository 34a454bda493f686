/*
 * Describes the two link kinds. Each kind carries its URL path segment, the name of the header
 * that carries its token, and the name of its id field. Getters expose the three strings, and
 * getEntries returns the cached entries.
 */
package me.didit.sdk.features.investigator;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum InvestigatorLinkKind {
    REQUEST("requests", "X-Investigator-Request-Token", "request_id"),
    DECISION("decisions", "X-Investigator-Decision-Token", "decision_id");


    private final String idField;

    private final String path;

    private final String tokenHeader;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The arguments come in path, header, id-field order, which differs from the order in which
     * the fields are declared.
     */
    InvestigatorLinkKind(String path, String tokenHeader, String idField) {
        this.path = path;
        this.tokenHeader = tokenHeader;
        this.idField = idField;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getIdField() {
        return this.idField;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTokenHeader() {
        return this.tokenHeader;
    }
}
