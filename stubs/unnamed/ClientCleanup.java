// Stands for the AutoValue builders' missing-property failure: a NullPointerException with its message.
package unnamed;

public final class ClientCleanup {
    private ClientCleanup() {
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
