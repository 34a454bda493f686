// Stands for kotlin's error(message) (PreconditionsKt): throws IllegalStateException.
package unnamed;

public final class Failures {
    private Failures() {
    }

    /** require's failure: IllegalArgumentException. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failFor(String prefix, Object value, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    /** first() on an empty collection. */
    public static void noElement() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }
}
