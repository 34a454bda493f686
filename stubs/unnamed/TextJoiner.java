// Stands for kotlin.jvm.internal.Intrinsics.stringPlus on two strings.
package unnamed;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String first, String second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
