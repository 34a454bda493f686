// Stands for kotlin.Pair (final in Kotlin): a pair whose two parts are read as fields.
package unnamed;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
