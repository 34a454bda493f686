// Stands for kotlin.text.StringsKt (equals ignoring case, startsWith).
package unnamed;

public final class TextUtils {
    private TextUtils() {}

    public static boolean equalsIgnoreCase(String a, String b) {
        return kotlin.text.StringsKt.equals(a, b, true);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
