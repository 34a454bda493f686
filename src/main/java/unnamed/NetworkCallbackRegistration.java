// The SDK's own merged lambda that stops a network watch (R8 keys it by id).
package unnamed;

import android.net.ConnectivityManager;

import me.didit.sdk.core.network.ConnectivityMonitorKt;

/**
 * Keeps what is needed to end one network watch later: the manager, the callback given to it and
 * the registered flag, all fixed at construction.
 */
public final class NetworkCallbackRegistration implements ActionCallback {
    private final byte id;
    private final ConnectivityManager manager;
    private final ConnectivityManager.NetworkCallback callback;
    private final boolean registered;

    public NetworkCallbackRegistration(byte id, ConnectivityManager manager,
            ConnectivityManager.NetworkCallback callback, boolean registered) {
        this.id = id;
        this.manager = manager;
        this.callback = callback;
        this.registered = registered;
    }

    @Override
    public Object invoke() {
        // Hands the flag, manager and callback to stopWatching and returns whatever it returns.
        return ConnectivityMonitorKt.stopWatching(registered, manager, callback);
    }
}
