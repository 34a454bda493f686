// Stands for kotlin's error(message) (PreconditionsKt): throws IllegalStateException.
package unnamed;

public final class Failures {
    private Failures() {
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
}
