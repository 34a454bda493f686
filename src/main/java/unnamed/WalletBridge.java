package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * What the wallet channel shares with the activity for Google Pay's "bounce" (the wallet starting
 * the app to provision a card), under lock: the channel, whether Dart listens (it has called
 * consumeBounce), and a request that came before it did.
 */
public final class WalletBridge {
    public static final Object lock = new Object();
    public static PlatformChannel channel;
    public static boolean ready;
    public static boolean pendingProvisioning;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private WalletBridge() {
    }
}
