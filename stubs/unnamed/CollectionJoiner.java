// Stands for kotlin.collections.CollectionsKt (joinToString with its defaults mask).
package unnamed;

public final class CollectionJoiner {
    private CollectionJoiner() {}

    /** Bits of mask: 2 prefix, 4 postfix, 32 transform left to their defaults. */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
