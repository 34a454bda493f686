// Stands for kotlin.Unit (kotlin.Unit is final, so this is its own one value).
package unnamed;

public final class c15 {
    public static final c15 a = new c15();

    private c15() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
