// Stands for a back handler registration: the navigation event handler and the back callback.
package unnamed;

public class NavigationRequest {
    public NavigationEventHandler handler;
    public BackCallback callback;
}
