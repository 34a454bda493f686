// Stands for kotlin.jvm.internal.Intrinsics.stringPlus (the prefix, then the value's text).
package unnamed;


public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String withPrefix(Object value, String prefix) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(prefix, value);
    }

    public static String concat(String prefix, String value) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(prefix, value);
    }

    /** Guava's Strings.lenientFormat (each %s takes the next argument), which FocusUtils' index checks call. */
    public static String format(String template, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = template.indexOf("%s", from);
            if (at < 0) {
                break;
            }
            out.append(template, from, at).append(arg);
            from = at + 2;
        }
        return out.append(template.substring(from)).toString();
    }

    /** Three group ends in a row (a replace group, then the nodes around it), which R8 merged in here. */
    public static void endGroup(Composer composer, boolean first, boolean second, boolean third) {
        composer.end(first);
        composer.end(second);
        composer.end(third);
    }

    /**
     * R8's merged closing of a column with a trailing replaceable group (not stringPlus): ends the inner
     * replaceable group, the layout node and the outer replaceable group, in that order.
     */
    public static void closeGroups(androidx.compose.runtime.Composer composer, boolean a, boolean b, boolean c) {
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
