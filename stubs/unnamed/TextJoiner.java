// Stands for kotlin.jvm.internal.Intrinsics.stringPlus on two strings, and Kotlin's joinToString.
package unnamed;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, String second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }

    /** Kotlin's joinToString(separator) with its other arguments at their defaults (mask 62). */
    public static String join(Iterable items, String separator, Object unused, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
