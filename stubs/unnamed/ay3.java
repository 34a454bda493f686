// Stands for the R8-merged error helper (kotlin's error / IllegalStateException with a message).
package unnamed;

public final class ay3 {
    private ay3() {
    }

    public static void m(String message) {
        throw new IllegalStateException(message);
    }
}
