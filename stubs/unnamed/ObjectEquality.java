// Stands for kotlin.jvm.internal.Intrinsics (areEqual).
package unnamed;

public final class ObjectEquality {
    private ObjectEquality() {}

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean matches(Object a, int b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, Integer.valueOf(b));
    }
}
