// Stands for kotlin.PreconditionsKt (error / check), which throw IllegalStateException.
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void abortWith(String message) {
        throw new IllegalStateException(message);
    }
}
