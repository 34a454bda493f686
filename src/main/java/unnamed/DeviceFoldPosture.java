/*
 * Defines two fold postures, FLAT and HALF_OPENED, as constants whose text form is their label.
 */
package unnamed;

public final class DeviceFoldPosture {
    public static final DeviceFoldPosture FLAT = new DeviceFoldPosture("FLAT", (byte) 0);
    public static final DeviceFoldPosture HALF_OPENED = new DeviceFoldPosture("HALF_OPENED", (byte) 0);
    public final String label;
    public final byte kind;

    public DeviceFoldPosture(String label, byte kind) {
        this.kind = kind;
        // Both branches store the label the same way, so kind does not change the stored label.
        switch (kind) {
            case 1:
                this.label = label;
                break;
            default:
                this.label = label;
        }
    }

    @Override
    public String toString() {
        // Both constants use kind 0 and print their label; any other kind falls back to Object's
        // default string.
        switch (this.kind) {
            case 0:
                return this.label;
            default:
                return super.toString();
        }
    }
}
