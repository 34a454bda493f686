// Stands for play-services-auth-api-phone's ISmsRetrieverApiService proxy over the service's binder.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SmsRetrieverServiceProxy implements IInterface {
    public final RemoteServiceProxy remote;

    public SmsRetrieverServiceProxy(IBinder binder) {
        this.remote = new RemoteServiceProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return remote.asBinder();
    }
}
