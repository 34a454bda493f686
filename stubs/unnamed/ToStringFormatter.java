// Stands for the SDK's outlined string concatenations.
package unnamed;


public final class ToStringFormatter {
    private ToStringFormatter() {}

    public static String join(Object first, String separator, Object second) {
        return first + separator + second;
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends the number and the closing character, and answers the whole text. */
    public static String appendClosing(StringBuilder builder, int value, char closing) {
        return builder.append(value).append(closing).toString();
    }

    public static String wrap(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
