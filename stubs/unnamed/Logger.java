// Stands for the throw that datatransport's PriorityMapping makes for a priority it has no value
// for: IllegalStateException(message + value).
package unnamed;

public final class Logger {
    private Logger() {
    }

    public static void reportMissing(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
