// Stands for Kotlin's string concatenation helper: the message followed by the value.
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
