// Stands for kotlin.jvm.internal.Intrinsics (areEqual, with an int boxed).
package unnamed;

public final class ComposeFloatPair {
    private ComposeFloatPair() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
