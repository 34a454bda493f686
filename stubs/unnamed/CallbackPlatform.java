// Stands for retrofit2.Platform (Android): callbacks run on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CallbackPlatform {
    public static final CallbackPlatform current = new CallbackPlatform();

    private CallbackPlatform() {}

    public Executor callbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
