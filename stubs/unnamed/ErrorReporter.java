// Stands for the throw of an IllegalArgumentException with the given message (datatransport).
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
