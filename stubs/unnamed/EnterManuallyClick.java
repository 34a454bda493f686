// Stands for the Kotlin compiler's throw helpers (when-exhaustiveness, require and first()).
package unnamed;


public final class EnterManuallyClick {
    private EnterManuallyClick() {}

    public static void fail(String message) {
        if ("Array is empty.".equals(message)) throw new java.util.NoSuchElementException(message);
        throw new IllegalArgumentException(message);
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** error(message): an IllegalStateException. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    /** first() / last() of an empty array: a NoSuchElementException. */
    public static void failEmpty(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    public static void throwUnreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A when over an enum that matched no branch. */
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** androidx.collection's answer to an index lookup that ran off its arrays: a concurrent change. */
    public static void onLookupFailure() {
        throw new java.util.ConcurrentModificationException();
    }
}
