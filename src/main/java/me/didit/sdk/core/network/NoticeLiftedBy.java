package me.didit.sdk.core.network;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * What lifts a notice, each with its wire value.
 */
public enum NoticeLiftedBy {
    CHECK("check"),
    ANSWER("answer"),
    TRY_AGAIN("try_again"),
    FLOW_ENDED("flow_ended");

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
    private final String value;

    NoticeLiftedBy(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /** The raw wire value. */
    public final String getValue() {
        return value;
    }
}
