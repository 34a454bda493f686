// Stands for kotlin.Pair: a pair whose two parts are read as fields.
package unnamed;

public final class ErrorCode<A, B> {
    public final A first;
    public final B second;

    /** The same parts under the names the font resolver reads them by (list, value). */
    public final A list;
    public final B value;

    /** The same parts under the names the questionnaire's country list reads them by (code, name). */
    public final A key;
    public final B label;

    public ErrorCode(A first, B second) {
        this.first = first;
        this.second = second;
        this.list = first;
        this.value = second;
        this.key = first;
        this.label = second;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(first, second);
    }
}
