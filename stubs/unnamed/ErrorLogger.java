// Stands for the SDK's error log line: android.util.Log.e under the SDK's tag.
package unnamed;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String message) {
        android.util.Log.e("DiditSDK", message);
    }
}
