// Stands for the Tap and Pay library's IManagedDeviceWalletServiceCallback proxy over the caller's binder.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ManagedWalletCallbackProxy implements IInterface {
    private final IBinder binder;

    public ManagedWalletCallbackProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
