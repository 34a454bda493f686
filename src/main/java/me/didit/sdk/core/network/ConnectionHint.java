/*
 * Lists four connection-problem reasons, each carrying the lowercase string getValue returns for
 * the wire, with getEntries giving a list built once from values().
 */
package me.didit.sdk.core.network;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * Connection problem reasons, each with its wire value.
 */
public enum ConnectionHint {
    NETWORK_LOST("network_lost"),
    REQUEST_FAILED("request_failed"),
    REQUEST_UNANSWERED("request_unanswered"),
    FOREGROUND("foreground");

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
    private final String value;

    ConnectionHint(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getValue() {
        return value;
    }
}
