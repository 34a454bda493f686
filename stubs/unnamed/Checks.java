// Stands for kotlin.PreconditionsKt (check), which throws IllegalStateException.
package unnamed;

public final class Checks {
    private Checks() {
    }

    /** lateinit's check (Intrinsics.throwUninitializedPropertyAccessException). */
    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** require(value > 0) of a layout weight: throws IllegalArgumentException with the parts joined. */
    public static void failInvalidValue(String prefix, float value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
