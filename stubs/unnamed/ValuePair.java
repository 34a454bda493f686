// Stands for kotlin.Pair (final in Kotlin): a pair whose two parts are read as fields.
package unnamed;

public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
