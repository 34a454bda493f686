// Stands for kotlin.jvm.internal.Intrinsics (areEqual).
package unnamed;

public final class bg2 {
    private bg2() {
    }

    public static boolean a(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void h(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
