// Stands for com.google.android.gms.common.internal.BaseGmsClient under its obfuscated name in the
// Play services build the code was made against: its connection-failure adapter (o), its scopes
// (x) and the remote service request (h).
package com.google.android.gms.common.internal;

import java.util.Set;

import unnamed.FailureListenerAdapter;

public abstract class a {
    public FailureListenerAdapter o;
    public Set<Object> x;

    public abstract void h(Object accountAccessor, Set<Object> scopes);
}
