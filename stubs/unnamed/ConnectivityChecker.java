// Stands for a network watcher: the system services it reads and the listener told the transports
// of the active network.
package unnamed;

public class ConnectivityChecker {
    public final Services systemServices;
    public final Listener listener;

    public ConnectivityChecker(Services systemServices, Listener listener) {
        this.systemServices = systemServices;
        this.listener = listener;
    }

    /** The ConnectivityManager it reads. */
    public static class Services {
        public final Object connectivityService;

        public Services(Object connectivityService) {
            this.connectivityService = connectivityService;
        }
    }

    /** Told the transport names of the active network. */
    public interface Listener {
        void onCapabilities(java.util.List<String> transports);
    }
}
