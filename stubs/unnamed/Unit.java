// Stands for kotlin.Unit.
package unnamed;

/** The single "no value" result of the decompiled functions. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
