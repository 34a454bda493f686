// Stands for kotlin.PreconditionsKt (require), which throws IllegalArgumentException.
package unnamed;

public final class Guards {
    private Guards() {
    }

    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
