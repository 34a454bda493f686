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

    /** Three group ends in a row (a replace group, then the nodes around it), which R8 merged in here. */
    public static void endGroup(Composer composer, boolean first, boolean second, boolean third) {
        composer.end(first);
        composer.end(second);
        composer.end(third);
    }
}
