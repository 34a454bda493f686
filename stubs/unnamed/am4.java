// Stands for kotlin.text.StringsKt (G = isBlank).
package unnamed;

import kotlin.text.StringsKt;

public final class am4 {
    private am4() {
    }

    public static boolean G(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.take(String, n). */
    public static String Y(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** contains(other, ignoreCase). */
    public static boolean v(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** split(delimiters) with no limit. */
    public static java.util.List<String> Q(String text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** substringBefore(text, "-"): the base language of a tag (its one caller's fallback, "pt-BR" to "pt"). */
    public static String V(String text) {
        return StringsKt.substringBefore(text, "-", text);
    }

    /** trim(text): the text without surrounding whitespace. */
    public static CharSequence b0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
