// Stands for kotlin.collections.ArraysKt (joinToString over a byte array).
package unnamed;


public final class am {
    private am() {
    }

    /** Mask 30 leaves prefix, postfix, limit and truncated to their defaults. */
    public static String y(byte[] bytes, CharSequence separator, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }

    /** plus: the two arrays joined. */
    public static byte[] A(byte[] first, byte[] second) {
        return kotlin.collections.ArraysKt.plus(first, second);
    }

    /** copyOfRange. */
    public static byte[] m(byte[] bytes, int from, int to) {
        return kotlin.collections.ArraysKt.copyOfRange(bytes, from, to);
    }

    /** fill with zero. */
    public static void q(byte[] bytes) {
        kotlin.collections.ArraysKt.fill(bytes, (byte) 0, 0, bytes.length);
    }

    /** filterNotNull(array). */
    public static <T> java.util.List<T> t(T[] array) {
        return kotlin.collections.ArraysKt.filterNotNull(array);
    }
}
