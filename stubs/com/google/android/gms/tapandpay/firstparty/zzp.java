// Stands for the Tap and Pay library's firstparty.zzp, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class zzp extends EmptySafeParcel {
    public static final Creator<zzp> CREATOR = new Creator<>(zzp::new);
}
