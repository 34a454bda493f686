// Stands for kotlin.text.StringsKt (equals, replace).
package unnamed;

public final class StringHelpers {
    private StringHelpers() {}

    public static boolean isSame(String a, String b) {
        return kotlin.text.StringsKt.equals(a, b, false);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    /** StringsKt.trim of a string. */
    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** StringsKt.isBlank. */
    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
