// Stands for kotlin.text.StringsKt (equals ignoring case).
package unnamed;

public final class TextMatcher {
    private TextMatcher() {}

    public static boolean matches(String a, String b) {
        return kotlin.text.StringsKt.equals(a, b, true);
    }
}
