// Stands for two library helpers under one name: datatransport's throw of an IllegalArgumentException
// with the given message, and webview_flutter_android's error logging of a failed Dart call (Log.e
// with the throwable).
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(Throwable error) {
        Log.e("PigeonProxyApiRegistrar", error.getClass().getSimpleName() + ", Message: " + error.getMessage(), error);
    }
}
