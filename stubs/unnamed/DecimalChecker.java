// Stands for kotlin.text's number screen (ScreenFloatValueRegEx) that toBigDecimalOrNull runs first.
package unnamed;

public final class DecimalChecker {
    private DecimalChecker() {
    }

    public static boolean isDecimal(String text) {
        return kotlin.text.StringsKt.toBigDecimalOrNull(text) != null;
    }
}
