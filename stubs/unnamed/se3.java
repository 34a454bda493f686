// Stands for kotlin.Pair: a pair whose two parts are read as fields.
package unnamed;

public final class se3 {
    public final Object first;
    public final Object second;

    public se3(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.a = first;
        this.b = second;
    }

    public kotlin.Pair<Object, Object> toPair() {
        return new kotlin.Pair<>(first, second);
    }

    /** first and second under their R8 names. */
    public final Object a;
    public final Object b;
}
