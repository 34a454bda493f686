/*
 * Named value that passes its name and a byte to NamedBase.
 */
package unnamed;

public final class NamedByte extends NamedBase {
    public NamedByte(String name, byte value) {
        super(name, value);
    }
}
