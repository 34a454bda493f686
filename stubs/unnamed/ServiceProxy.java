// Stands for Play services' base binder proxy: a call's parcel starts with the service's interface
// token, and RemoteServiceProxy transacts it.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ServiceProxy implements IInterface {
    private final RemoteServiceProxy remote;
    private final String descriptor;

    public ServiceProxy(IBinder binder, String descriptor) {
        this.remote = new RemoteServiceProxy(binder);
        this.descriptor = descriptor;
    }

    public final Parcel obtainData() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transact(int code, Parcel parcel) {
        remote.transact(code, parcel);
    }

    @Override
    public final IBinder asBinder() {
        return remote.asBinder();
    }
}
