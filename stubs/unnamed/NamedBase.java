// Stands for a (name, value) constant's base, as NamedByte passes both on (unidentified).
package unnamed;

public abstract class NamedBase {
    public final String name;
    public final byte value;

    public NamedBase(String name, byte value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
