/*
 * Client-side proxy that sends a caller-filled Parcel through a Binder under a given transaction
 * code, waits for the reply, and rethrows any exception the remote side wrote into it. Both the
 * request and reply parcels are recycled afterwards, so a caller must not reuse the parcel it
 * passes in.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RemoteServiceProxy implements ServiceInterface, IInterface {
    public final IBinder binder;

    public RemoteServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    /**
     * Flag 0 makes the call blocking rather than one-way. Any Throwable from transact or
     * readException, RemoteException included, leaves unchecked through sneakyThrow.
     */
    public final void transact(int code, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
