// Stands for three ComposerImpl.end calls in a row (closing nested groups or nodes).
package unnamed;

public final class zy {
    private zy() {
    }

    public static void x(qo0 composer, boolean first, boolean second, boolean third) {
        composer.p(first);
        composer.p(second);
        composer.p(third);
    }

    /** Intrinsics.stringPlus, which other callers reach under this renamed name. */
    public static String j(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
