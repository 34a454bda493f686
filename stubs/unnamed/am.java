// Stands for kotlin.collections.ArraysKt (joinToString over a byte array).
package unnamed;

public final class am {
    private am() {
    }

    /** Mask 30 leaves prefix, postfix, limit and truncated to their defaults. */
    public static String y(byte[] bytes, CharSequence separator, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
