// Stands for a Play services flag holder (R8 merged kinds): a flag's default value.
package unnamed;

public final class PhdrMarker {
    public final Object value;

    public PhdrMarker(Object value, byte kind) {
        this.value = value;
    }
}
