/*
 * Configures a client for the SMS retriever service: the constructor passes every argument to the
 * superclass unchanged, and the overrides return fixed values or turn a binder into a service
 * proxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SmsRetrieverGmsClient extends com.google.android.gms.common.internal.a {
    public SmsRetrieverGmsClient(Context context, Looper looper, int serviceId, ClientConfig clientConfig, ConnectionCallback connectionCallback, ConnectionFailureListener failureListener) {
        super(context, looper, serviceId, clientConfig, connectionCallback, failureListener);
    }

    @Override
    public final int a() {
        return 12451000;
    }

    /**
     * A null binder gives null. A local interface that is already a SmsRetrieverServiceProxy is
     * returned directly, and any other binder is wrapped in a new proxy.
     */
    @Override
    public final IInterface c(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        if (queryLocalInterface instanceof SmsRetrieverServiceProxy) {
            return (SmsRetrieverServiceProxy) queryLocalInterface;
        }
        return new SmsRetrieverServiceProxy(binder);
    }

    @Override
    public final ApiFeature[] f() {
        return SmsRetrieverFeatures.all;
    }

    @Override
    public final String j() {
        // This is the same descriptor that the binder conversion above passes to
        // queryLocalInterface, so the two strings must stay equal.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String k() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final boolean o() {
        return true;
    }
}
