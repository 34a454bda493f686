// Stands for kotlin.PreconditionsKt (require), which throws IllegalArgumentException.
package unnamed;

public final class Guards {
    private Guards() {
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Preconditions.checkNotNull: the value, or a NullPointerException. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
