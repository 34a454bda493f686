// Stands for kotlin.collections.CollectionsKt (joinToString; see ListUtils).
package unnamed;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform, int mask) {
        return ListUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
