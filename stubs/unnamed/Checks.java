// Stands for kotlin.PreconditionsKt (check), which throws IllegalStateException.
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
