// Stands for kotlin.Unit (a final Kotlin object, so this is its own singleton).
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }

    /** kotlin.Unit under its R8 field name. */
    public static final UnitValue a = INSTANCE;
}
