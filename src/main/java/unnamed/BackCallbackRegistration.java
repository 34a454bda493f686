/*
 * Wraps a platform back-invocation callback and keeps it registered with a dispatcher only while
 * it is enabled. The constructor picks the callback variant once, by SDK level. updateEnabled
 * checks the registered flag, so calling it again with the same value does nothing.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistration extends BackCallbackHandle {
    /**
     * True from a register call until the next unregister; it stops the same callback from being
     * registered twice or unregistered when absent.
     */
    public boolean registered;
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public final OnBackInvokedCallback callback;

    public BackCallbackRegistration(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        // Only API 33 gets the plain callback; every other level, lower or higher, gets the
        // animated one.
        this.callback = Build.VERSION.SDK_INT == 33 ? new PlainBackCallback(this, (byte) 3) : new AnimatedBackCallback(this, (byte) 1);
    }

    @Override
    public final void updateEnabled(boolean enabled) {
        OnBackInvokedCallback onBackInvokedCallback = this.callback;
        if (enabled && !this.registered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, onBackInvokedCallback);
            this.registered = true;
        } else {
            // Reached when enabling something already registered, or when disabling something not
            // registered; both cases change nothing.
            if (enabled || !this.registered) {
                return;
            }
            this.dispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
            this.registered = false;
        }
    }
}
