/*
 * Holds a field's name, number, flag bits and one-character type code. The int arguments are
 * narrowed to char and byte, and the three-argument constructor sets number to -1.
 */
package unnamed;

public final class FieldInfo {
    public final String name;
    public final int number;
    public final byte flags;
    public final char typeCode;

    public FieldInfo(String name, int typeCode, int flags) {
        this.name = name;
        this.typeCode = (char) typeCode;
        this.flags = (byte) flags;
        this.number = -1;
    }

    public FieldInfo(int typeCode, int flags, int number, String name) {
        this.name = name;
        this.typeCode = (char) typeCode;
        this.flags = (byte) flags;
        this.number = number;
    }
}
