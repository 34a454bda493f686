// Stands for webview_flutter_android's error logging of a failed Dart call (Log.e with the throwable).
// (Other left-out files use the name for other classes.)
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e("PigeonProxyApiRegistrar", error.getClass().getSimpleName() + ", Message: " + error.getMessage(), error);
    }
}
