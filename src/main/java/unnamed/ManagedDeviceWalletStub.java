/*
 * Binder stub that decodes incoming transactions for a managed device wallet service and hands
 * them to four abstract callbacks that subclasses implement. Codes 2 to 5 each read their
 * arguments in a fixed order and turn the trailing binder into a callback proxy. Each then runs
 * ParcelChecks.checkFullyRead on the parcel before dispatching. Any other code returns false,
 * reporting the transaction as not handled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ManagedDeviceWalletStub extends BaseBinderStub {
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // This stays null when the caller sends a null binder, and the callback then receives
        // null.
        ManagedWalletCallbackProxy callback = null;
        if (i == 2) {
            String string = parcel.readString();
            IBinder strongBinder = parcel.readStrongBinder();
            if (strongBinder != null) {
                // A binder from the same process returns its local interface object, which is
                // reused when it is already a proxy of this type; otherwise the binder is wrapped
                // in a new proxy.
                IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.tapandpay.internal.IManagedDeviceWalletServiceCallback");
                if (localInterface instanceof ManagedWalletCallbackProxy) {
                    callback = (ManagedWalletCallbackProxy) localInterface;
                } else {
                    callback = new ManagedWalletCallbackProxy(strongBinder);
                }
            }
            ParcelChecks.checkFullyRead(parcel);
            onStringCallback(string, callback);
        } else if (i == 3) {
            String string2 = parcel.readString();
            IBinder strongBinder2 = parcel.readStrongBinder();
            if (strongBinder2 != null) {
                IInterface localInterface2 = strongBinder2.queryLocalInterface("com.google.android.gms.tapandpay.internal.IManagedDeviceWalletServiceCallback");
                if (localInterface2 instanceof ManagedWalletCallbackProxy) {
                    callback = (ManagedWalletCallbackProxy) localInterface2;
                } else {
                    callback = new ManagedWalletCallbackProxy(strongBinder2);
                }
            }
            ParcelChecks.checkFullyRead(parcel);
            onTokenCallback(string2, callback);
        } else if (i == 4) {
            IBinder strongBinder3 = parcel.readStrongBinder();
            if (strongBinder3 != null) {
                IInterface localInterface3 = strongBinder3.queryLocalInterface("com.google.android.gms.tapandpay.internal.IManagedDeviceWalletServiceCallback");
                if (localInterface3 instanceof ManagedWalletCallbackProxy) {
                    callback = (ManagedWalletCallbackProxy) localInterface3;
                } else {
                    callback = new ManagedWalletCallbackProxy(strongBinder3);
                }
            }
            ParcelChecks.checkFullyRead(parcel);
            onInitCallback(callback);
        } else {
            // Codes other than 2 through 5 return false without reading the parcel.
            if (i != 5) {
                return false;
            }
            // Code 5 reads a string, then a byte array, then the binder; Parcel reads must follow
            // the sender's write order, or the values come out wrong.
            String string3 = parcel.readString();
            byte[] bytes = parcel.createByteArray();
            IBinder strongBinder4 = parcel.readStrongBinder();
            if (strongBinder4 != null) {
                IInterface localInterface4 = strongBinder4.queryLocalInterface("com.google.android.gms.tapandpay.internal.IManagedDeviceWalletServiceCallback");
                if (localInterface4 instanceof ManagedWalletCallbackProxy) {
                    callback = (ManagedWalletCallbackProxy) localInterface4;
                } else {
                    callback = new ManagedWalletCallbackProxy(strongBinder4);
                }
            }
            ParcelChecks.checkFullyRead(parcel);
            onBytesCallback(string3, bytes, callback);
        }
        return true;
    }

    /**
     * Receives the string and the callback from transaction code 2.
     */
    public abstract void onStringCallback(String value, ManagedWalletCallbackProxy callback);

    /**
     * Receives the string and the callback from transaction code 3.
     */
    public abstract void onTokenCallback(String value, ManagedWalletCallbackProxy callback);

    /**
     * Receives only the callback from transaction code 4.
     */
    public abstract void onInitCallback(ManagedWalletCallbackProxy callback);

    /**
     * Receives the string, the byte array and the callback from transaction code 5.
     */
    public abstract void onBytesCallback(String value, byte[] bytes, ManagedWalletCallbackProxy callback);

    public ManagedDeviceWalletStub(String str) {
        super(str);
    }
}
