/*
 * Builds the shared defaultFlags marker, with false and code 21, once when the class is
 * initialized.
 */
package unnamed;

public final class DefaultFlagsHolder {

    public static final PhdrMarker defaultFlags;

    static {
        int value = IntHolder.value;
        Object[] values = ArrayHolder.values;
        new FeatureTag("FIDO");
        defaultFlags = new PhdrMarker(Boolean.FALSE, (byte) 21);
    }
}
