// Stands for the Tap and Pay library's issuer.PushProvisionSessionContext, a result its service callbacks receive.
package com.google.android.gms.tapandpay.issuer;

import unnamed.EmptySafeParcel;

public final class PushProvisionSessionContext extends EmptySafeParcel {
    public static final Creator<PushProvisionSessionContext> CREATOR = new Creator<>(PushProvisionSessionContext::new);
}
