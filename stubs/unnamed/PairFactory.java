// Stands for kotlin.TuplesKt (to).
package unnamed;

public final class PairFactory {
    private PairFactory() {}

    /**
     * Gives ErrorCode, not kotlin.Pair.
     */
    public static ErrorCode of(Object first, Object second) {
        return new ErrorCode(first, second);
    }
}
