// Stands for kotlin.text.StringsKt (contains with ignoreCase) under one more name.
package unnamed;

public final class StringMatcher {
    private StringMatcher() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
