/*
 * Registers a default-network callback that reports each availability or capability change as
 * networkAvailable and each loss as networkLost to the given ConnectivityMonitor. watchNetwork
 * returns a registration holding the manager, callback and whether registration took, and
 * stopWatching unregisters only when that flag is set.
 */
package me.didit.sdk.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import unnamed.ActionCallback;
import unnamed.NetworkCallbackRegistration;
import unnamed.Unit;

/**
 * Listens for connectivity via [ConnectivityManager] and forwards each change to
 * [connectivityMonitor], then unregisters the callback when the returned
 * [ActionCallback] is invoked.
 */
public final class ConnectivityMonitorKt {
    public static Unit stopWatching(boolean registered, ConnectivityManager manager,
            ConnectivityManager.NetworkCallback callback) {
        return unregisterCallback(registered, manager, callback);
    }

    public static final ActionCallback watchNetwork(Context context, ConnectivityMonitor connectivityMonitor) {
        // These getClass() calls act as null checks, throwing NullPointerException at once for a
        // null argument.
        context.getClass();
        connectivityMonitor.getClass();

        // getSystemService can return null; registration is then skipped and the result carries
        // registered as false.
        final ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);

        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                network.getClass();
                connectivityMonitor.networkAvailable();
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                network.getClass();
                networkCapabilities.getClass();

                // Any capability change is reported as available.
                connectivityMonitor.networkAvailable();
            }

            @Override
            public void onLost(Network network) {
                network.getClass();

                connectivityMonitor.networkLost();
            }
        };

        boolean registered = false;
        if (cm != null) {
            boolean succeeded = true;
            // Registration can throw, for example when the app lacks network-state permission; the
            // failure is swallowed and only recorded in the flag.
            try {
                cm.registerDefaultNetworkCallback(networkCallback);
            } catch (Throwable ignored) {
                succeeded = false;
            }
            registered = succeeded;
        }

        return new NetworkCallbackRegistration((byte) 1, cm, networkCallback, registered);
    }

    private static Unit unregisterCallback(boolean registered, ConnectivityManager manager,
            ConnectivityManager.NetworkCallback callback) {
        // Skipped when registration failed or there was no manager; an exception from
        // unregistering, such as a second unregister of the same callback, is swallowed.
        if (registered && manager != null) {
            try {
                manager.unregisterNetworkCallback(callback);
            } catch (Throwable ignored) {}
        }
        return Unit.INSTANCE;
    }
}
