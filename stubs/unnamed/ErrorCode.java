// Stands for kotlin.Pair: a pair whose two parts are read as fields.
package unnamed;

public final class ErrorCode<A, B> {
    public final A first;
    public final B second;

    public ErrorCode(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(first, second);
    }
}
