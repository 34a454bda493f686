/*
 * Three secure mode constants, with an entry list built from values() when the class loads.
 */
package unnamed;

public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff;

    private static final EnumEntryList $ENTRIES = new EnumEntryListImpl(values());

    SecureMode() {}
}
