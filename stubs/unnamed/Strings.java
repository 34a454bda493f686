// Stands for kotlin.text.StringsKt (replace of every occurrence, case-sensitive).
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
