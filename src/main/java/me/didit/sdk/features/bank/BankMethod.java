package me.didit.sdk.features.bank;

import java.util.Set;

import unnamed.SetFactory;

/** The bank function's methods, as the SDK names them. */
public final class BankMethod {
    /**
     * These must equal the backend's method codes, because country method lists are filtered by
     * string equality.
     */
    public static final String OPEN_BANKING = "open_banking";
    public static final String ACCOUNT_LOOKUP = "account_lookup";
    public static final String MICRODEPOSITS = "microdeposits";
    public static final String STATEMENT = "statement";

    /** Backend codes saying a method cannot be used. */
    public static final java.util.Set<String> UNAVAILABLE_CODES =
            SetFactory.setOf("method_not_enabled", "method_not_available", "country_not_allowed");

    public static final BankMethod INSTANCE = new BankMethod();

    private BankMethod() {
    }

    public java.util.Set<String> getUNAVAILABLE_CODES() {
        return UNAVAILABLE_CODES;
    }
}
