// Stands for kotlin.Pair (a final Kotlin class, so MapFactory makes the Pair from it).
package unnamed;

public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
