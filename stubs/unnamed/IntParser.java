// Stands for kotlin.text.StringsKt.toIntOrNull.
package unnamed;

public final class IntParser {
    private IntParser() {
    }

    public static Integer parse(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
