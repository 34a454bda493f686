// Stands for the navigation event handler bound to a back callback.
package unnamed;

public final class CallbackBinding implements NavigationEventHandler {
    public final Object owner;
    public final BackCallback callback;

    public CallbackBinding(Object owner, BackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
