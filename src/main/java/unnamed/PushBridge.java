package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * What the push channel shares with the messaging service and the activity, under lock: the
 * channel, whether Dart has called initialize, a token that came before that, and the data of the
 * notification tap that launched the app.
 */
public final class PushBridge {
    public static final Object lock = new Object();
    public static PlatformChannel channel;
    public static boolean ready;
    public static String pendingToken;
    public static HashMap pendingLaunchData;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private PushBridge() {
    }

    /**
     * Calls method on the push channel on the main thread, whichever thread asks (the messaging
     * service runs off it). A channel detached meanwhile drops the call.
     */
    public static void dispatch(String method, Object arguments) {
        handler.post(() -> {
            PlatformChannel target;
            synchronized (lock) {
                target = channel;
            }
            if (target != null) {
                target.invokeMethod(method, arguments, null);
            }
        });
    }
}
