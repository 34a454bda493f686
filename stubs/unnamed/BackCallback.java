// Stands for androidx.activity.OnBackPressedCallback: it makes its navigation event handler.
package unnamed;

public abstract class BackCallback {
    public NavigationEventHandler createNavigationEventHandler$activity(CallbackBinding binding) {
        return binding;
    }
}
