// Stands for com.google.android.gms.common.internal.BaseGmsClient under its obfuscated name in the
// Play services build the code was made against: its connection-failure adapter (o), its scopes
// (x) and the remote service request (h); a client names its service (a = minimum Play services
// version, c = the service interface over its binder, f = its features, j = the service
// descriptor, k = the start action, o = whether it reports telemetry). Play services' own service
// isn't on this device, so no client binds and h asks nothing.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Set;

import unnamed.ApiFeature;
import unnamed.ClientConfig;
import unnamed.ConnectionCallback;
import unnamed.ConnectionFailureListener;
import unnamed.FailureListenerAdapter;

public abstract class a {
    public FailureListenerAdapter o;
    public Set<Object> x;

    protected a() {
    }

    protected a(Context context, Looper looper, int serviceId, ClientConfig settings, ConnectionCallback callbacks,
            ConnectionFailureListener failureListener) {
        this.o = new FailureListenerAdapter(failureListener);
    }

    public void h(Object accountAccessor, Set<Object> scopes) {
    }

    public abstract int a();

    public abstract IInterface c(IBinder binder);

    public abstract ApiFeature[] f();

    public abstract String j();

    public abstract String k();

    public abstract boolean o();

    /** getService: no client connects here, so there is no service to call. */
    public IInterface i() throws DeadObjectException {
        throw new DeadObjectException();
    }
}
