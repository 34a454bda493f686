// Stands for androidx.activity.compose's back handler state: the dispatcher it adds to, or the
// owner whose dispatcher holder it falls back on.
package unnamed;

public class NavigationState {
    public BackDispatcher backDispatcher;
    public DispatcherOwner dispatcherOwner;
}
