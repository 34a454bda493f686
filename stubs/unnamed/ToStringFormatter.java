// Stands for the SDK's outlined string concatenations, and the outline R8 made of running a node's content and
// closing the node (invokeContent).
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

    /** concat under the name FocusUtils calls it. */
    public static String format(int value, String prefix) {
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

    public static void invokeContent(int changed, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer,
            boolean isNode) {
        content.invoke(composer, changed);
        ComposerWrapper.of(composer).p(isNode);
    }

    /** invokeContent under the name the Vf blocks call it. */
    public static void render(int changed, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer,
            boolean isNode) {
        invokeContent(changed, content, composer, isNode);
    }

    /** invokeContent under the info note's name. */
    public static void renderContent(int changed, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer,
            boolean isNode) {
        invokeContent(changed, content, composer, isNode);
    }
}
