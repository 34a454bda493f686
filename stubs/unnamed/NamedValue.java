// Stands for kotlin.Pair (a final Kotlin class, so MapFactory makes the Pair from it).
package unnamed;

public final class NamedValue {
    public final Object first;
    public final Object second;

    public NamedValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
