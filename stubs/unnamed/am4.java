// Stands for kotlin.text.StringsKt (G = isBlank).
package unnamed;

import kotlin.text.StringsKt;

public final class am4 {
    private am4() {
    }

    public static boolean G(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** take: the first n characters. */
    public static String Y(int n, String text) {
        return StringsKt.take(text, n);
    }
}
