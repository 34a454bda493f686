// Stands for the Kotlin runtime's throws: a `when` with no matching branch, require and error.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class EnterManuallyClick {
    private EnterManuallyClick() {
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
